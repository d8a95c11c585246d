/*
 * Volley URL rewriter that puts http: in front of scheme-relative URLs. It also moves requests for
 * the staging bucket host onto the shared S3 host, with the bucket as the first path segment.
 */
package com.lorsara.android.util;

import com.android.volley.toolbox.HurlStack;

import java.net.MalformedURLException;
import java.net.URL;

public class UnderscoreUrlRewriter implements HurlStack.UrlRewriter {

    @Override
    public String rewriteUrl(String originalUrl) {
        originalUrl = originalUrl.startsWith("http") ? originalUrl : "http:"+originalUrl;

        URL url = null;
        boolean parsed = true;
        try {
            url = new URL(originalUrl);
        } catch (MalformedURLException e) {
            parsed = false;
        }
        // Bucket names with underscores are not valid host names, so move the bucket into the path
        if(parsed && url.getHost().equals("shop_staging.s3.example")) {
            try {
                // Protocol and port are kept, and getFile keeps the query, so /a.jpg?w=1 becomes
                // /shop_staging/a.jpg?w=1.
                originalUrl = new URL(
                        url.getProtocol(),
                        "s3.amazonaws.com",
                        url.getPort(),
                        "/shop_staging"+url.getFile()
                ).toString();

            } catch (MalformedURLException e) {
            }
        }

        // Input that cannot be parsed is returned with only the scheme prefix added.
        return originalUrl;
    }

}
