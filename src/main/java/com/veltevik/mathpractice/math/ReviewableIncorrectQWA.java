/*
 * Builds, from a QuestionWithAnswers and the answer position the user picked, a record of the
 * question, the chosen wrong answer, the correct answer and the two display enums, so it can be
 * passed between Android components as a Parcelable. writeToParcel writes the three strings and
 * then the two enum names, and the private Parcel constructor reads them back in that same order,
 * so the two must be changed together.
 */
package com.veltevik.mathpractice.math;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;

/**
 * This class contains the information needed to generate a custom reviewable card of incorrectly
 * answered questions with multiple choice answers
 */
public class ReviewableIncorrectQWA implements Parcelable {

    public MathExerciseDisplay mathExerciseDisplay;
    public ReviewableConversionToJQMath conversion;
    public String question;
    public String actualIncorrectAnswer;
    public String correctAnswer;

    public ReviewableIncorrectQWA(QuestionWithAnswers qwa, AnswerPosition actualIncorrectAnswerPosition) {
        mathExerciseDisplay = qwa.mathExerciseDisplay;
        conversion = qwa.conversion;
        question = qwa.question;
        // The answer text is looked up now, so the record no longer needs the position or the full
        // answer list.
        actualIncorrectAnswer = qwa.getAnswerAtPosition(actualIncorrectAnswerPosition);
        correctAnswer = qwa.getCorrectAnswer();
    }

    private ReviewableIncorrectQWA(Parcel in) {
        question = in.readString();
        actualIncorrectAnswer = in.readString();
        correctAnswer = in.readString();

        try {
            // An empty name has no matching constant, so valueOf throws IllegalArgumentException
            // and the field is set back to null.
            mathExerciseDisplay = MathExerciseDisplay.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            mathExerciseDisplay = null;
        }

        try {
            conversion = ReviewableConversionToJQMath.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            conversion = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(actualIncorrectAnswer);
        dest.writeString(correctAnswer);
        // A null enum is written as an empty string, which the Parcel constructor turns back into
        // null.
        dest.writeString(mathExerciseDisplay == null ? "" : mathExerciseDisplay.name());
        dest.writeString(conversion == null ? "" : conversion.name());
    }

    /**
     * Android uses this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ReviewableIncorrectQWA> CREATOR
            = new Parcelable.Creator<ReviewableIncorrectQWA>() {
        public ReviewableIncorrectQWA createFromParcel(Parcel in) {
            return new ReviewableIncorrectQWA(in);
        }

        public ReviewableIncorrectQWA[] newArray(int size) {
            return new ReviewableIncorrectQWA[size];
        }
    };

}
