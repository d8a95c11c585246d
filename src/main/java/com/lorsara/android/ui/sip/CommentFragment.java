/*
 * Loads two lists for one item when the host activity is created: its comments, shown in a list of
 * CommentView rows, and the users it can mention. The send button reads the mentions list as it
 * stands at that moment, so the two requests and the post share the fragment's list state. The
 * comments request and the mentions request run independently, and either may answer first or fail
 * alone. A successful post ends the screen; a failed post leaves the typed text in place.
 */
package com.lorsara.android.ui.sip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.lorsara.android.R;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.service.CommentsService;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Lists the comments of the "item" argument and posts a new one. Every "@name" of a user the item
 * offers for mention is sent as a mention. The posted comment goes back to the caller as extra
 * "comment" with RESULT_OK.
 */
public class CommentFragment extends BaseFragment {

    /**
     * Injected because shouldInject returns true, so it is only usable from onActivityCreated on,
     * never inside onCreateView.
     */
    @Inject
    CommentsService commentsService;

    /**
     * Read from the arguments in onActivityCreated; postComment needs it set, and the send button
     * is only live once the view exists.
     */
    private Item item;
    /**
     * Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged.
     */
    private final List<Comment> comments = new ArrayList<Comment>();
    /**
     * Stays empty until the mentions request answers, so a comment sent before then goes out with
     * no mentions.
     */
    private final List<Comment.Mention> mentions = new ArrayList<Comment.Mention>();
    private ArrayAdapter<Comment> commentsAdapter;
    private EditText commentInput;

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.comment_list);
        commentInput = (EditText) rootView.findViewById(R.id.comment_input);

        // Resource 0 is never inflated because getView always builds or reuses a CommentView
        // itself.
        commentsAdapter = new ArrayAdapter<Comment>(getActivity(), 0, comments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds only because every row this adapter hands out is a CommentView.
                CommentView commentView = convertView == null ? new CommentView(getContext()) : (CommentView) convertView;
                commentView.setComment(getItem(position));
                return commentView;
            }
        };
        listView.setAdapter(commentsAdapter);

        rootView.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postComment();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        item = getArguments().getParcelable("item");
        setTitleRes(R.string.comments_title);

        // Both requests need item, so they must come after it is read from the arguments.
        Observable<PaginatedResponse<Comment>> commentObservable = commentsService.fetchComments(item.getId(), 100);
        addSubscription(commentObservable, commentObservable.subscribe(new Action1<PaginatedResponse<Comment>>() {
            @Override
            public void call(PaginatedResponse<Comment> response) {
                // Clearing first makes a repeated emission replace the list rather than append
                // duplicates.
                comments.clear();
                comments.addAll(response);
                commentsAdapter.notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));

        Observable<List<Comment.Mention>> mentionObservable = commentsService.fetchMentions(item.getId());
        addSubscription(mentionObservable, mentionObservable.subscribe(new Action1<List<Comment.Mention>>() {
            @Override
            public void call(List<Comment.Mention> result) {
                // Appended with no clearing, so it relies on the request emitting once per
                // fragment.
                mentions.addAll(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed mentions fetch is only logged, and posting still works without
                // mentions.
                Log.e("CommentFragment", "Failed to fetch mentions", throwable);
            }
        }));
    }

    /**
     * An empty comment is not posted. Mentions are keyed by their "@name" text.
     */
    private void postComment() {
        // Trimming makes a whitespace-only input count as empty.
        String content = commentInput.getText().toString().trim();
        if (content.length() == 0) {
            return;
        }

        // Keys are the "@name" strings. Two mentions with the same user name collapse to the last
        // one seen.
        Map<String, Comment.Mention> mentionMap = new HashMap<String, Comment.Mention>();
        for (Comment.Mention mention : mentions) {
            String key = "@" + mention.getUserName();
            // The quoted key plus a word boundary matches "@bob" in "hi @bob." but not in "hi
            // @bobby", so a longer name sharing the prefix is not mentioned.
            if (Pattern.compile(Pattern.quote(key) + "\\b").matcher(content).find()) {
                mentionMap.put(key, mention);
            }
        }

        // The progress indicator is hidden in both the success and the error callback.
        application.showProgress(getActivity());
        Observable<Comment> createObservable = commentsService.createComment(item.getId(), content, mentionMap);
        addSubscription(createObservable, createObservable.subscribe(new Action1<Comment>() {
            @Override
            public void call(Comment comment) {
                application.hideProgress();
                Intent data = new Intent();
                data.putExtra("comment", comment);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the activity stays open and the input keeps its text, so the user can
                // tap send again.
                application.hideProgress();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
