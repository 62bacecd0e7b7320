/*
 * Shows a bundled HTML page in a JavaScript-enabled WebView and offers a button that copies the
 * page's converted text to the clipboard. onCreateView inflates the layout, wires the button to
 * copyText and loads the page. The button is made visible only once the page has committed its
 * first visible frame. copyText reads the page field through a script, decodes the JSON-encoded
 * result and places it on the clipboard. newInstance passes two optional strings through the
 * arguments Bundle, and onCreate reads them back.
 */
package com.nortario.preetitounicode.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nortario.preetitounicode.R;

import org.json.JSONException;
import org.json.JSONTokener;

public class first extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreateView and read by copyText, so copyText can only run after the view has
     * been created.
     */
    WebView firstV;

    private String mParam1;
    private String mParam2;

    public first() {
    }


    /**
     * The strings go into the arguments Bundle rather than fields because the framework recreates
     * fragments through the empty constructor and restores only the arguments.
     */
    public static first newInstance(String param1, String param2) {
        first fragment = new first();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_first, container, false);
        Button b;
        b = view.findViewById(R.id.button);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                copyText(v);
            }
        });
        firstV = view.findViewById(R.id.firstWeb);
        // evaluateJavascript in copyText needs scripts enabled in order to read the page field.
        firstV.getSettings().setJavaScriptEnabled(true);
        firstV.loadUrl("file:///android_asset/p2u.html");
        // When onPageCommitVisible fires, the hidden button becomes visible, so a copy cannot
        // start before the page content is shown.
        firstV.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                b.setVisibility(View.VISIBLE);
                super.onPageCommitVisible(view, url);
            }
        });
        return view;
    }

    public void copyText(View v){
        // The script returns the value of the element with id unicode_text, and the callback runs
        // later on the main thread with that value as JSON text, for example abc arrives as "abc"
        // including the quotes.
        firstV.evaluateJavascript("(function() { return (document.getElementById('unicode_text').value); })();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The result arrives JSON-encoded
                        ClipboardManager clipboardManager = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData unicode;
                        try {
                            // nextValue parses the JSON string literal, removing the quotes and
                            // unescaping characters, so "abc" becomes abc before it is copied.
                            unicode = ClipData.newPlainText("Unicode String", new JSONTokener(value).nextValue().toString());
                        } catch (JSONException e) {
                            // A result that is not valid JSON is rethrown unchecked, which stops
                            // the app instead of copying anything.
                            throw new RuntimeException(e);
                        }
                        clipboardManager.setPrimaryClip(unicode);
                        Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
