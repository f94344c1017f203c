package com.veltevik.mathpractice.display;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Each strategy casts the given View to its own type. The view passed in must match
 * androidViewType, or display throws ClassCastException.
 */
public enum MathRenderingStrategy {
    /**
     * Plain text
     */
    TEXT_PLAIN(AndroidViewType.TEXTVIEW) {
        @Override
        public void display(View view, String string) {
            ((TextView) view).setText(string);
        }
    },
    /**
     * HTML-ready text. It could be used, for example, to change the color of some text.
     */
    TEXT_HTML(AndroidViewType.TEXTVIEW) {
        @Override
        public void display(View view, String string) {
            ((TextView) view).setText(Html.fromHtml(string));
        }
    },
    /**
     * JQMAth is used to display the mathematical expressions.
     */
    WEB_JQMATH(AndroidViewType.WEBVIEW) {
        // Adds the jqMath head and "$$" block delimiters around the string, so callers pass only
        // the bare jqMath expression.
        @Override
        public void display(View view, String string) {
            ((WebView) view).loadDataWithBaseURL(null, JQMath.getLoadableExpression(string),
                    "text/html", "utf-8", null);
        }
    },
    /**
     * Plain (standard) text displayed in web view - no JQMath scripts and wrapping for expressions.
     */
    WEB_PLAIN(AndroidViewType.WEBVIEW) {
        // Loads the string as-is. It must already be a full HTML page, since nothing is wrapped
        // around it.
        @Override
        public void display(View view, String string) {
            ((WebView) view).loadDataWithBaseURL(null, string,
                    "text/html", "utf-8", null);
        }
    };

    public enum AndroidViewType {TEXTVIEW, WEBVIEW}

    public AndroidViewType androidViewType;

    MathRenderingStrategy(AndroidViewType androidViewType) {
        this.androidViewType = androidViewType;
    }

    public abstract void display(View view, String toDisplay);

    public String[] convertIntegersToStrings(int argument, int argument2, int argument3, int answer) {
        return new String[]{Integer.toString(argument), Integer.toString(argument2), Integer.toString(argument3), Integer.toString(answer)};
    }

}
