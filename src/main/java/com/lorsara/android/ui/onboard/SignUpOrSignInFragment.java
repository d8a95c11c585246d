/*
 * A fragment with one form that switches between sign-in, a two-step sign-up, forgot-password and
 * Facebook login. The mode field decides both the layout, through updateForMode and the show
 * methods, and what each of the three click listeners does. Each submit path checks its fields,
 * then calls AuthorizationsService, shows progress while the request runs, and stores the
 * Subscription so that onDestroy unsubscribes it. On success onAuthenticated opens the session,
 * posts a SessionCreated event, reports sign-up or sign-in to the listener and finishes the
 * activity. Form views are looked up in onActivityCreated, and updateForMode needs them in place.
 */
package com.lorsara.android.ui.onboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lorsara.android.Application;
import com.lorsara.android.Event;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Authorization;
import com.lorsara.android.api.resource.Credentials;
import com.lorsara.android.api.resource.FacebookCredentials;
import com.lorsara.android.api.resource.LoginCredentials;
import com.lorsara.android.api.resource.SignupCredentials;
import com.lorsara.android.api.service.AuthorizationsService;
import com.lorsara.android.io.LoggingHandler;
import com.lorsara.android.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;

public class SignUpOrSignInFragment extends Fragment {

    @Inject Application application;
    @Inject AuthorizationsService authorizationsService;
    @Inject LoggingHandler loggingHandler;

    RelativeLayout facebookLoginLayout;
    TextView facebookLoginText;

    /**
     * NORMAL has no layout of its own: updateForMode sends it, and a null mode, to showSignInMode,
     * which then stores SIGNIN.
     */
    public enum SignInMode {
        NORMAL, SIGNIN, SIGNUP, FORGOT_PASSWORD, SIGNUP_NOW
    }

    /**
     * nameField is looked up only the first time SIGNUP_NOW is shown and stays null until then, so
     * the other show methods check it for null; submitSignUp reads it without a check and is only
     * reached from SIGNUP_NOW.
     */
    private EditText nameField, passwordField;
    EditText emailField;
    private TextView topLink, bottomLink;
    private View extraFieldsContainer;
    private Button primaryButton;
    public SignInMode mode;
    private SignUpOrSignInListener listener;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;
    /**
     * Created on the first addSubscription call; onDestroy unsubscribes and clears every entry.
     */
    private ArrayList<Subscription> subscriptions;
    /**
     * Holds the address checked in the SIGNUP step after showSignUpNowMode clears the email field;
     * submitSignUp passes it as the first argument of SignupCredentials, next to the email field's
     * new value.
     */
    String savedEmail;
    /**
     * Created in initViews; onActivityResult forwards to it so Facebook login results reach the
     * callback registered there.
     */
    private CallbackManager callbackManager;

    public interface SignUpOrSignInListener {
        void onSignInSuccess();
        void onSignUpSuccess();
    }

    public void setListener(SignUpOrSignInListener listener) {
        this.listener = listener;
    }

    /**
     * Views are touched only when isAdded() is true. Otherwise the stored mode is applied later, when onActivityCreated
     * or onResume calls updateForMode.
     */
    public void setMode(SignInMode mode) {
        this.mode = mode;
        if(isAdded())
            updateForMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The @Inject fields are filled here, before onCreateView, initViews and the click
        // handlers read application or authorizationsService.
        super.onCreate(savedInstanceState);
        ((Application) getActivity().getApplication()).inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.signup_or_signin, container, false);
        ButterKnife.inject(this, v);
        v.setBackgroundColor(Color.WHITE);
        initViews(v);
        return v;
    }

    /**
     * Sets up Facebook login and its button.
     */
    private void initViews(View v) {

        // The SDK is initialized before the CallbackManager is created and LoginManager is used.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Each of the three outcomes hides the progress shown by the click
                        // handler; on success, loginWithFacebook shows it again for the server
                        // exchange.
                        application.hideProgress();
                        loginWithFacebook();
                    }

                    @Override
                    public void onCancel() {
                        application.hideProgress();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        application.hideProgress();
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });

        facebookLoginText = (TextView) v.findViewById(R.id.tv_facebook_login);
        facebookLoginLayout = (RelativeLayout) v.findViewById(R.id.b_cell);
        facebookLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this fragment to logInWithReadPermissions sends the login result back to
                // its onActivityResult, which passes it to callbackManager.
                application.showProgress(getActivity());
                List permissions = Arrays.asList("public_profile", "email");
                LoginManager.getInstance().logInWithReadPermissions(SignUpOrSignInFragment.this, permissions);
            }
        });
    }

    final void loginWithFacebook() {

        // Reads the token the Facebook SDK holds after the login that just succeeded.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        authenticate(new FacebookCredentials(accessToken));
    }


    /**
     * Shared by email sign-in, sign-up and Facebook login. Progress is shown before the call and
     * hidden in both outcomes. On failure the Facebook session is logged out whichever kind of
     * credentials was used, and the error message is shown as a toast.
     */
    private void authenticate(final Credentials credentials) {
        application.showProgress(getActivity());
        Observable<Authorization> observable = authorizationsService.createAuthorization(credentials);

        // The subscription is stored so onDestroy() handles it together with the others when it runs.
        addSubscription(observable, observable.subscribe(new Action1<Authorization>() {
            @Override
            public void call(Authorization auth) {
                application.hideProgress();
                onAuthenticated(credentials, auth);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                application.hideProgress();
                LoginManager.getInstance().logOut();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The form views are looked up here rather than in onCreateView, so they are null until
        // this runs. updateForMode at the end applies the stored mode to them.
        primaryButton = (Button) getView().findViewById(R.id.login_or_register_primary_button);
        emailField = (EditText) getView().findViewById(R.id.email);
        passwordField = (EditText) getView().findViewById(R.id.password);
        topLink = (TextView) getView().findViewById(R.id.top_link);
        bottomLink = (TextView) getView().findViewById(R.id.bottom_link);
        extraFieldsContainer = getView().findViewById(R.id.extra_fields_container);
        primaryButton.setOnClickListener(primaryClickListener);
        topLink.setOnClickListener(topLinkClickListener);
        bottomLink.setOnClickListener(bottomLinkClickListener);

        // The null check builds the animations once per instance, and they are kept when the view
        // is recreated.
        if(slideInAnimation == null || slideOutAnimation == null) {
            createAnimations();
        }
        updateForMode();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applies the mode again on each resume; for SIGNUP_NOW the guard in showSignUpNowMode
        // keeps the saved email and the field contents.
        updateForMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the Facebook callback registered in initViews would never get the
        // login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Example: a fragment started with mode NORMAL reaches the else branch, and showSignInMode
     * stores SIGNIN, so later clicks match the SIGNIN cases of the listeners.
     */
    public void updateForMode() {
        if(mode == SignInMode.SIGNIN) {
            showSignInMode();
        } else if(mode == SignInMode.SIGNUP) {
            showSignUpMode();
        } else if(mode == SignInMode.FORGOT_PASSWORD) {
            showForgotPasswordMode();
        } else if(mode == SignInMode.SIGNUP_NOW) {
            showSignUpNowMode();
        } else {
            showSignInMode();
        }
    }

    /**
     * Undoes the other modes: it shows the extra-fields container and the password field again and
     * hides the name field if it has been created.
     */
    final void showSignInMode() {
        mode = SignInMode.SIGNIN;
        primaryButton.setText(getString(R.string.sign_button_label));
        topLink.setText(getString(R.string.forgot_password));
        bottomLink.setText(getString(R.string.create_account_instead));
        extraFieldsContainer.setVisibility(View.VISIBLE);
        passwordField.setVisibility(View.VISIBLE);
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if(nameField != null) {
            nameField.setVisibility(View.GONE);
        }
        emailField.setHint(R.string.email_hint);
        facebookLoginText.setText(getString(R.string.signin_with_facebook));
    }

    /**
     * First step of sign-up: only the email is collected. The bottom link is blanked because
     * bottomLinkClickListener has no SIGNUP case.
     */
    final void showSignUpMode() {
        mode = SignInMode.SIGNUP;
        primaryButton.setText(getString(R.string.create_account_now));
        topLink.setText(getString(R.string.signin_instead));
        bottomLink.setText("");
        if(nameField != null) {
            nameField.setVisibility(View.GONE);
        }
        passwordField.setVisibility(View.GONE);
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        facebookLoginText.setText(getString(R.string.register_with_facebook));
    }

    /**
     * Also hides the extra-fields container. The top link holds a title here, and
     * topLinkClickListener has no FORGOT_PASSWORD case, so tapping it does nothing.
     */
    final void showForgotPasswordMode() {
        mode = SignInMode.FORGOT_PASSWORD;
        passwordField.setVisibility(View.GONE);
        extraFieldsContainer.setVisibility(View.GONE);
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        topLink.setText(getString(R.string.forgot_password_title));
        bottomLink.setText(getString(R.string.create_account_show));
        primaryButton.setText(getString(R.string.submit_go));
        facebookLoginText.setText(getString(R.string.signin_with_facebook));
    }

    final void showSignUpNowMode() {
        // The field must be read before it is cleared, or the address checked in SIGNUP is lost. A
        // rerun in SIGNUP_NOW, as on resume, keeps both.
        if (mode != SignInMode.SIGNUP_NOW) {
            savedEmail = emailField.getText().toString();
            emailField.setText(null);
        }
        mode = SignInMode.SIGNUP_NOW;
        passwordField.setVisibility(View.VISIBLE);
        // The name view is looked up from the fragment's view the first time this mode is shown,
        // which is why nameField can be null in earlier modes.
        if(nameField == null) {
            nameField = (EditText) getView().findViewById(R.id.name);
        }
        nameField.setVisibility(View.VISIBLE);
        emailField.setHint(R.string.your_email);
        topLink.setText(getString(R.string.signin_instead));
        bottomLink.setText("");
        primaryButton.setText(getString(R.string.create_account_now));
    }

    /**
     * An empty email stops here with a field error and no request. After a request, success shows
     * a toast and returns to sign-in, and every error, whatever its cause, opens the not-found
     * dialog.
     */
    final void resetPassword() {
        String email = emailField.getText().toString();
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            emailField.requestFocus();
        } else {
            // A refused reset request runs this dialog. Its button returns to sign-in mode.
            final Runnable showNotFoundDialog = new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(getActivity()).setMessage(R.string.account_not_found).setPositiveButton(R.string.sign_in_instead, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showSignInMode();
                        }
                    }).show();
                }
            };

            Observable<Map<String, Object>> observable = authorizationsService.resetPassword(email);
            application.showProgress(getActivity());
            addSubscription(observable, observable.subscribe(new Action1<Map<String, Object>>() {
                @Override
                public void call(Map<String, Object> response) {
                    application.hideProgress();
                    Toast.makeText(getActivity(), R.string.password_reset_sent, Toast.LENGTH_LONG).show();
                    showSignInMode();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    application.hideProgress();
                    showNotFoundDialog.run();
                }
            }));
        }
    }

    /**
     * Marks every failing field, but focus goes to the last failure in the order email, name,
     * password. Example: name "A" and password "abc" give errors on both, and focus moves to the
     * password field. If all pass, the address saved in the SIGNUP step and the values typed now
     * are sent together.
     */
    final void submitSignUp() {
        View focusView = null;
        boolean cancel = false;

        emailField.setError(null);
        nameField.setError(null);
        passwordField.setError(null);

        String email = emailField.getText().toString();
        String name = nameField.getText().toString();
        String password = passwordField.getText().toString();

        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        } else if (email.length() < 2) {
            emailField.setError(getString(R.string.error_invalid_email));
            focusView = emailField;
            cancel = true;
        }

        if (TextUtils.isEmpty(name)) {
            nameField.setError(getString(R.string.error_field_required));
            focusView = nameField;
            cancel = true;
        } else if (name.length() < 2) {
            nameField.setError(getString(R.string.error_invalid_name));
            focusView = nameField;
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 4) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // authenticate sign-up credentials
            authenticate(new SignupCredentials(savedEmail, password, email, name));
        }
    }

    private void onAuthenticated(Credentials credentials, Authorization auth) {
        // The session is keyed by the email inside the credentials plus the user id and token from
        // the server. trackRegistration runs only when the server reports a new user.
        application.getUserSessionManager().signIn(credentials.getEmail(), auth.getUserId(), auth.getToken());
        if(auth.isNewUser()) {
            loggingHandler.trackRegistration();
        }

        application.onSignedIn();

        // Refresh and the SessionCreated post come after onSignedIn, so subscribers get the
        // manager after that call.
        application.getUserSessionManager().refresh();
        Application.getBus().post(new Event.SessionCreated(application.getUserSessionManager()));

        // Chooses the callback from the mode at the moment the response arrives. Example: a
        // Facebook login started from SIGNUP reports onSignUpSuccess, while one from SIGNIN
        // reports onSignInSuccess.
        switch (mode) {
            case SIGNUP:
            case SIGNUP_NOW:
                if (listener != null) {
                    listener.onSignUpSuccess();
                }
                break;
            default:
                if (listener != null) {
                    listener.onSignInSuccess();
                }
                break;
        }

        // The response can arrive after the fragment has left its activity, so getActivity() is
        // checked for null before finish().
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    private View.OnClickListener primaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // NORMAL has no case; updateForMode has already turned it into SIGNIN by the time the
            // button can be clicked.
            switch (mode) {
                case SIGNUP:
                    // if user clicked sign up button
                    savedEmail = emailField.getText().toString();
                    if(TextUtils.isEmpty(savedEmail)) {
                        emailField.setError(getString(R.string.error_field_required));
                        emailField.requestFocus();
                    } else if(!Util.isValidEmail(emailField.getText())) {
                        emailField.setError(getString(R.string.error_invalid_email));
                        emailField.requestFocus();
                    } else {
                        showSignUpNowMode();
                    }
                    break;
                case SIGNUP_NOW:
                    // If the user is here, their email is validated and now they are registering
                    submitSignUp();
                    break;
                case FORGOT_PASSWORD:
                    resetPassword();
                    break;
                case SIGNIN:
                    submitSignIn();
                    break;
            }
        }
    };

    private View.OnClickListener topLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // In FORGOT_PASSWORD the top link is a title, so there is no case for it.
            switch(mode) {
                case SIGNUP:
                case SIGNUP_NOW:
                    showSignInMode();
                    break;
                case SIGNIN:
                    showForgotPasswordMode();
                    break;
            }
        }
    };

    private View.OnClickListener bottomLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // In both sign-up modes the bottom link is empty, so only SIGNIN and FORGOT_PASSWORD
            // react.
            switch (mode) {
                case SIGNIN:
                    showSignUpMode();
                    break;
                case FORGOT_PASSWORD:
                    showSignInMode();
                    break;
            }
        }
    };


    /**
     * Both move only vertically, in units of the view's own height: slide-in goes from one full
     * height below to its place, slide-out from its place to one height below, 500 ms each.
     */
    private void createAnimations() {
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF,0.0f);

        slideOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,1.0f);

        slideInAnimation.setDuration(500);
        slideOutAnimation.setDuration(500);
    }
    
    /**
     * Password is checked before email, so when both fail the email field gets focus. Example: an
     * empty email and the password "ab" mark both fields, and focus lands on email.
     */
    public void submitSignIn() {
        // Reset errors.
        emailField.setError(null);
        passwordField.setError(null);

        View focusView = null;
        boolean cancel = false;
        // Store values at the time of the login attempt.
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 4) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            // Check for a valid email address.
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        } else if (!Util.isValidEmail(emailField.getText())) {
            emailField.setError(getString(R.string.error_invalid_email));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt sign in and focus a
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Authenticate credentials
            authenticate(new LoginCredentials(email, password));
        }
    }

    /**
     * The list is created on first use, and every subscription passed here is unsubscribed in
     * onDestroy.
     */
    public void addSubscription(Observable observable, Subscription subscription) {
        AndroidObservable.bindFragment(this, observable);
        if(this.subscriptions == null)
            this.subscriptions = new ArrayList<Subscription>();

        this.subscriptions.add(subscription);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is null if no request was ever made; clear drops the references after every
        // entry has been unsubscribed.
        if(subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                subscription.unsubscribe();
            }
            subscriptions.clear();
        }
    }
}
