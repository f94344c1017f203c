/*
 * Rewrites question and answer strings built for a TextView into a form jqMath can render, with
 * one constant per exercise kind. Each constant supplies convertQuestion, and convertAnswer
 * returns the answer unchanged unless overridden, as in PRIME_FACTORISATION, GCD_EXPONENT and
 * LCM_EXPONENT. The constants share three helpers: one swaps a small-tagged heading and its line
 * breaks for the web-view version, one wraps a localized label in \text, and one turns superscript
 * tags into ^ exponents. The Context only supplies localized string resources, so each label must
 * match the wording used when the question was built.
 */
package com.veltevik.mathpractice.display;

import android.content.Context;

import com.veltevik.mathpractice.R;
import com.veltevik.mathpractice.utils.HTMLHelper;

public enum ReviewableConversionToJQMath {

    DIVISION{
        public String convertQuestion(String rawQuestion, Context context) {
            // Example: 12 ÷ 4 becomes 12\text" ÷ "4; the spaces are part of the match, so an
            // unspaced ÷ is left as is.
            return rawQuestion.contains(" ÷ ") ? rawQuestion.replace(" ÷ ", JQMath.wrapInText(" ÷ ")) : rawQuestion;
        }
    },
    PERCENT_OF{
        public String convertQuestion(String rawQuestion, Context context) {
            // Every occurrence of the localized label is wrapped, not only the first.
            String keyString = context.getResources().getString(R.string.percent_of);
            return rawQuestion.replace(keyString, JQMath.wrapInText(keyString));
        }
    },
    SQUARES
            {
        public String convertQuestion(String rawQuestion, Context context) {
            // Example: 7 followed by a 2 inside sup and small tags becomes 7^2.
            return replaceExponent(rawQuestion);
        }
    },
    CONVERT_TO_DECIMAL
            {
        public String convertQuestion(String rawQuestion, Context context) {
            // The true flag appends a colon to the label before matching, so the question must
            // carry the colon too.
            return standardTextReplace(rawQuestion, context, R.string.convert_to_decimal, true);
            }
    },
    CONVERT_TO_FRACTION
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.convert_to_fraction, true);
            }
    },
    CONVERT_TO_PERCENT
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.convert_to_percent, true);
            }
    },
    CONVERT_TO_IMPROPER_FRACTION
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.convert_to_improper_fraction, true);
            }
    },
    CONVERT_TO_MIXED_NUMBER
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.convert_to_mixed_number, true);
            }
    },
    NEXT_PRIME
            {
        public String convertQuestion(String rawQuestion, Context context) {
            // False: this label is matched without a trailing colon.
            return standardTextReplace(rawQuestion, context, R.string.next_prime, false);
            }
    },
    PREVIOUS_PRIME
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.previous_prime, false);
            }
    },
    PRIME_FACTORISATION
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.prime_factorisation, false);
            }

        // The answer also gets the exponent rewrite, so its powers render with ^.
        public String convertAnswer(String rawAnswer, Context context) {
            return replaceExponent(rawAnswer);
        }
    },
    GCD
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return singleLineTextReplace(rawQuestion, context, R.string.greatest_common_divisor_short_form);
            }
    },
    LCM
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return singleLineTextReplace(rawQuestion, context, R.string.lowest_common_multiple_short_form);
            }
    },
    GCD_EXPONENT
            {
        public String convertQuestion(String rawQuestion, Context context) {
            // Wraps the label first, then rewrites exponents in the whole result.
            return replaceExponent(singleLineTextReplace(rawQuestion, context, R.string.greatest_common_divisor_short_form));
        }

        public String convertAnswer(String rawAnswer, Context context) {
            return replaceExponent(rawAnswer);
        }
    },
    LCM_EXPONENT
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return replaceExponent(singleLineTextReplace(rawQuestion, context, R.string.lowest_common_multiple_short_form));
        }

        public String convertAnswer(String rawAnswer, Context context) {
            return replaceExponent(rawAnswer);
        }
    },
    DIVISIBLE_BY
            {
        public String convertQuestion(String rawQuestion, Context context) {
            return standardTextReplace(rawQuestion, context, R.string.divisible_by, false);
            }
    };

    public abstract String convertQuestion(String rawQuestion, Context context);

    /**
     * Default for constants without an override: no change.
     */
    public String convertAnswer(String rawAnswer, Context context) { return rawAnswer; }

    /**
     * Only an exact match is replaced: the label wrapped for TextView, immediately followed by two
     * literal br tags. If the question holds the label in any other form, it is returned
     * unchanged.
     */
    protected String standardTextReplace(String rawQuestion, Context context, int stringResourceID, boolean colonAtTheEnd) {
        String keyString = context.getResources().getString(stringResourceID);
        if (colonAtTheEnd) {
            keyString += ":";
        }
        String toBeReplaced = HTMLHelper.wrapWithSmallTagsForTextView(keyString) + "<br><br>";
        String replacement = HTMLHelper.wrapWithSmallTagsForWebView(keyString) + HTMLHelper.doubleLineBreak();
        return rawQuestion.replace(toBeReplaced, replacement);
    }

    /**
     * With label L, every L becomes \text"L", leaving the rest of the string as jqMath.
     */
    protected String singleLineTextReplace(String rawQuestion, Context context, int stringResourceID) {
        String keyString = context.getResources().getString(stringResourceID);
        return rawQuestion.replace(keyString, JQMath.wrapInText(keyString));
    }

    /**
     * Removes only the exact pairs, sup then small when opening and small then sup when closing;
     * tags nested in another order stay in the text.
     */
    protected String replaceExponent(String rawText) {
        return rawText.replace("<sup><small>", "^").replace("</small></sup>", ""); // superscript tags are turned into jqMath exponents
    }

}
