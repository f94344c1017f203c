/*
 * Holds one multiple-choice question: the question text, four answer strings placed at screen
 * corners, the corner of the correct one, and the display and conversion settings used to render
 * it. The public constructor pulls the correct and three incorrect strings from an Answers object
 * and shuffles them into the corners, while the static factories build placeholders with no
 * correct position. Instances travel through an Android Parcel as plain strings, with the three
 * enums written by name and restored to null when the name is empty or unknown. getCopy produces a
 * separate holder with the same values.
 */
package com.veltevik.mathpractice.math;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/** Convenience class to hold a question with four answers and keep track of the correct answer. */
public class QuestionWithAnswers implements Parcelable {
	/**
	 * isEmpty compares the question text against this constant, and getCorrectAnswer returns it
	 * when there is no correct position.
	 */
	public static final String EMPTY_QUESTION = "";
	
	/**
	 * Required by Parcelable to rebuild instances; it delegates to the private Parcel constructor,
	 * which must read fields in the same order writeToParcel writes them.
	 */
	public static final Creator<QuestionWithAnswers> CREATOR = new Creator<QuestionWithAnswers>() {
		@Override
		public QuestionWithAnswers createFromParcel(Parcel in) { return new QuestionWithAnswers(in); }
		
		@Override
		public QuestionWithAnswers[] newArray(int size) { return new QuestionWithAnswers[size]; }
	};
	
	/**
	 * All fields are public and mutable; correctAnswerPosition only names a corner, so replacing
	 * that corner's string changes what getCorrectAnswer returns.
	 */
	public String question;
	public String northwestAnswer;
	public String northeastAnswer;
	public String southwestAnswer;
	public String southeastAnswer;
	
	/** Defines which answer is correct. If this instance is empty this will be set to null! */
	public AnswerPosition correctAnswerPosition;

	/**
	 * Either may be null, for example after reading a parcel with an empty or unknown name;
	 * conversion is null in both placeholders.
	 */
	public MathExerciseDisplay mathExerciseDisplay;
	public ReviewableConversionToJQMath conversion;


	/**
	 * Assigns every field as given; used by the placeholder factories and getCopy, which supply
	 * the position, display and conversion directly instead of shuffling.
	 */
	private QuestionWithAnswers(String question,
	                            String northwestAnswer,
	                            String northeastAnswer,
	                            String southwestAnswer,
	                            String southeastAnswer,
	                            AnswerPosition correctAnswerPosition,
	                            MathExerciseDisplay mathExerciseDisplay,
	                            ReviewableConversionToJQMath conversion) {
		this.question = question;
		this.northwestAnswer = northwestAnswer;
		this.northeastAnswer = northeastAnswer;
		this.southwestAnswer = southwestAnswer;
		this.southeastAnswer = southeastAnswer;
		this.correctAnswerPosition = correctAnswerPosition;
		this.mathExerciseDisplay = mathExerciseDisplay;
		this.conversion = conversion;
	}

	/**
	 * Creates an empty QWA.
	 */
	public static final QuestionWithAnswers getEmptyQWA() {
		// A null correct position makes getCorrectAnswer yield EMPTY_QUESTION, and with the
		// question set to EMPTY_QUESTION, isEmpty reports true.
		return new QuestionWithAnswers(EMPTY_QUESTION, "", "", "", "", null,
			MathExerciseDisplay.REGULAR_OPERATION_WITH_TWO_COEFFICIENTS, null);
	}

	/**
	 * Creates an empty QWA with a message that will be shown on the screen.
	 */
	public static QuestionWithAnswers getEmptyQWAWithMessageOnScreen(String message) {
		// The question carries the message, so isEmpty is true only if the message equals
		// EMPTY_QUESTION; the display differs from getEmptyQWA, and there is still no correct
		// position.
		return new QuestionWithAnswers(message, "", "", "", "", null,
			MathExerciseDisplay.SUPER_EXTRA_LONG_REGULAR_OPERATION_WITH_THREE_COEFFICIENTS, null);
	}

	/**
	 * Creates a QWA with given values at random places.
	 *
	 * @param randomNumberGenerator Random number generator is needed for randomization.
	 * @param question              Question String
	 * @param answers               Instance of the Answers interface to collect correct and incorrect answers.
	 */
	public QuestionWithAnswers(RandomNumberGenerator randomNumberGenerator, String question, Answers answers,
	                    MathExerciseDisplay mathExerciseDisplay, ReviewableConversionToJQMath conversion) {
		this.question = question;
		// Each answer getter is called once inside distributeAnswers, which sets all four corners
		// and correctAnswerPosition; incorrect answers are not generated here, so the strings are
		// read as Answers returns them at this point.
		distributeAnswers(randomNumberGenerator, answers);
		this.mathExerciseDisplay = mathExerciseDisplay;
		this.conversion = conversion;
	}


	@SuppressWarnings("ConstantConditions")
	private QuestionWithAnswers(Parcel in) {
		// Reads in exactly the order writeToParcel writes: question, the four answers from
		// northwest to southeast, then position, display and conversion names.
		this.question = in.readString();
		this.northwestAnswer = in.readString();
		this.northeastAnswer = in.readString();
		this.southwestAnswer = in.readString();
		this.southeastAnswer = in.readString();

		// A null field is written as an empty name, for which valueOf throws
		// IllegalArgumentException; catching it restores null, and a name matching no constant
		// also becomes null.
		try {
			this.correctAnswerPosition = AnswerPosition.valueOf(in.readString());
		} catch (IllegalArgumentException e) {
			this.correctAnswerPosition = null;
		}

		try {
			this.mathExerciseDisplay = MathExerciseDisplay.valueOf(in.readString());
		} catch (IllegalArgumentException e) {
			this.mathExerciseDisplay = null;
		}

		try {
			this.conversion = ReviewableConversionToJQMath.valueOf(in.readString());
		} catch (IllegalArgumentException e) {
			this.conversion = null;
		}
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(question);
		dest.writeString(northwestAnswer);
		dest.writeString(northeastAnswer);
		dest.writeString(southwestAnswer);
		dest.writeString(southeastAnswer);

		// Enums go by name rather than ordinal, so reordering constants keeps parcels readable;
		// null becomes an empty string so the reader still finds a string in each slot.
		dest.writeString(correctAnswerPosition == null ? "" : correctAnswerPosition.name());
		dest.writeString(mathExerciseDisplay == null ? "" : mathExerciseDisplay.name());
		dest.writeString(conversion == null ? "" : conversion.name());
	}
	

	/**
	 * Chooses one of 24 fixed layouts, which are exactly the 24 orderings of the correct answer
	 * and incorrect A, B and C over the four corners; the correct answer sits in each corner in
	 * six of them, so with an even draw over 1 to 24 each corner is equally likely.
	 */
	private void distributeAnswers(RandomNumberGenerator randomNumberGenerator, Answers ans) {
		// All four strings are read before the switch so each getter runs once whatever layout is
		// chosen.
		String correctAnswer = ans.getCorrectAnswerString();
		String inCorrectAnswer_A = ans.getIncorrectAnswer_A_String();
		String inCorrectAnswer_B = ans.getIncorrectAnswer_B_String();
		String inCorrectAnswer_C = ans.getIncorrectAnswer_C_String();

		// For example choice 10 puts A northwest, B northeast, C southwest and the correct answer
		// southeast, setting SOUTHEAST; choice 19 puts C northwest, the correct answer northeast,
		// A southwest and B southeast.
		int choice = randomNumberGenerator.generateRandomIntegerBetween(1, 24);
		switch (choice) {
			case 1:
				northwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHWEST;
				northeastAnswer = inCorrectAnswer_A;
				southwestAnswer = inCorrectAnswer_B;
				southeastAnswer = inCorrectAnswer_C;
				break;
			case 2:
				northwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHWEST;
				northeastAnswer = inCorrectAnswer_A;
				southwestAnswer = inCorrectAnswer_C;
				southeastAnswer = inCorrectAnswer_B;
				break;
			case 3:
				northwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHWEST;
				northeastAnswer = inCorrectAnswer_B;
				southwestAnswer = inCorrectAnswer_A;
				southeastAnswer = inCorrectAnswer_C;
				break;
			case 4:
				northwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHWEST;
				northeastAnswer = inCorrectAnswer_B;
				southwestAnswer = inCorrectAnswer_C;
				southeastAnswer = inCorrectAnswer_A;
				break;
			case 5:
				northwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHWEST;
				northeastAnswer = inCorrectAnswer_C;
				southwestAnswer = inCorrectAnswer_A;
				southeastAnswer = inCorrectAnswer_B;
				break;
			case 6:
				northwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHWEST;
				northeastAnswer = inCorrectAnswer_C;
				southwestAnswer = inCorrectAnswer_B;
				southeastAnswer = inCorrectAnswer_A;
				break;
			case 7:
				northwestAnswer = inCorrectAnswer_A;
				northeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHEAST;
				southwestAnswer = inCorrectAnswer_B;
				southeastAnswer = inCorrectAnswer_C;
				break;
			case 8:
				northwestAnswer = inCorrectAnswer_A;
				northeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHEAST;
				southwestAnswer = inCorrectAnswer_C;
				southeastAnswer = inCorrectAnswer_B;
				break;
			case 9:
				northwestAnswer = inCorrectAnswer_A;
				northeastAnswer = inCorrectAnswer_B;
				southwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHWEST;
				southeastAnswer = inCorrectAnswer_C;
				break;
			case 10:
				northwestAnswer = inCorrectAnswer_A;
				northeastAnswer = inCorrectAnswer_B;
				southwestAnswer = inCorrectAnswer_C;
				southeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHEAST;
				break;
			case 11:
				northwestAnswer = inCorrectAnswer_A;
				northeastAnswer = inCorrectAnswer_C;
				southwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHWEST;
				southeastAnswer = inCorrectAnswer_B;
				break;
			case 12:
				northwestAnswer = inCorrectAnswer_A;
				northeastAnswer = inCorrectAnswer_C;
				southwestAnswer = inCorrectAnswer_B;
				southeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHEAST;
				break;
			case 13:
				northwestAnswer = inCorrectAnswer_B;
				northeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHEAST;
				southwestAnswer = inCorrectAnswer_A;
				southeastAnswer = inCorrectAnswer_C;
				break;
			case 14:
				northwestAnswer = inCorrectAnswer_B;
				northeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHEAST;
				southwestAnswer = inCorrectAnswer_C;
				southeastAnswer = inCorrectAnswer_A;
				break;
			case 15:
				northwestAnswer = inCorrectAnswer_B;
				northeastAnswer = inCorrectAnswer_A;
				southwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHWEST;
				southeastAnswer = inCorrectAnswer_C;
				break;
			case 16:
				northwestAnswer = inCorrectAnswer_B;
				northeastAnswer = inCorrectAnswer_A;
				southwestAnswer = inCorrectAnswer_C;
				southeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHEAST;
				break;
			case 17:
				northwestAnswer = inCorrectAnswer_B;
				northeastAnswer = inCorrectAnswer_C;
				southwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHWEST;
				southeastAnswer = inCorrectAnswer_A;
				break;
			case 18:
				northwestAnswer = inCorrectAnswer_B;
				northeastAnswer = inCorrectAnswer_C;
				southwestAnswer = inCorrectAnswer_A;
				southeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHEAST;
				break;
			case 19:
				northwestAnswer = inCorrectAnswer_C;
				northeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHEAST;
				southwestAnswer = inCorrectAnswer_A;
				southeastAnswer = inCorrectAnswer_B;
				break;
			case 20:
				northwestAnswer = inCorrectAnswer_C;
				northeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.NORTHEAST;
				southwestAnswer = inCorrectAnswer_B;
				southeastAnswer = inCorrectAnswer_A;
				break;
			case 21:
				northwestAnswer = inCorrectAnswer_C;
				northeastAnswer = inCorrectAnswer_A;
				southwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHWEST;
				southeastAnswer = inCorrectAnswer_B;
				break;
			case 22:
				northwestAnswer = inCorrectAnswer_C;
				northeastAnswer = inCorrectAnswer_A;
				southwestAnswer = inCorrectAnswer_B;
				southeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHEAST;
				break;
			case 23:
				northwestAnswer = inCorrectAnswer_C;
				northeastAnswer = inCorrectAnswer_B;
				southwestAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHWEST;
				southeastAnswer = inCorrectAnswer_A;
				break;
			case 24:
				northwestAnswer = inCorrectAnswer_C;
				northeastAnswer = inCorrectAnswer_B;
				southwestAnswer = inCorrectAnswer_A;
				southeastAnswer = correctAnswer;
				correctAnswerPosition = AnswerPosition.SOUTHEAST;
				break;
			default:
				throw new IllegalArgumentException("Argument should be between 1 and 4!, but was " + choice);
		}
	}
	

	/** Returns correct answer, or empty String if correctAnswerPosition is null. */
	public String getCorrectAnswer() {
		String result;
		// Without a correct position, as in the placeholders, the result is EMPTY_QUESTION rather
		// than any corner's string.
		if (correctAnswerPosition == null) {
			result = EMPTY_QUESTION;
		} else {
			// Otherwise the field of the named corner is returned, so the result follows any later
			// reassignment of that field.
			switch (correctAnswerPosition) {
				case NORTHWEST:
					result = northwestAnswer;
					break;
				case NORTHEAST:
					result = northeastAnswer;
					break;
				case SOUTHWEST:
					result = southwestAnswer;
					break;
				case SOUTHEAST:
					result = southeastAnswer;
					break;
				default:
					throw new IllegalArgumentException("Not supported correct answer position: " + correctAnswerPosition);
			}
		}
		return result;
	}

	/**
	 * Returns the string in the given corner whether or not it is correct; a null position throws
	 * NullPointerException from the enum switch.
	 */
	public String getAnswerAtPosition(AnswerPosition answerPosition) {
		String result;
		switch (answerPosition) {
			case NORTHWEST:
				result = northwestAnswer;
				break;
			case NORTHEAST:
				result = northeastAnswer;
				break;
			case SOUTHWEST:
				result = southwestAnswer;
				break;
			case SOUTHEAST:
				result = southeastAnswer;
				break;
			default:
				throw new IllegalArgumentException("Not supported correct answer position: " + correctAnswerPosition);
		}
		return result;
	}
	

	@Override
	public String toString() {
		// Leaves out the correct position, display and conversion, so two holders with the same
		// texts but different correct corners print alike.
		return "QuestionWithAnswers [question=" + question + ", answers: "
			+ northwestAnswer + " "
			+ northeastAnswer + " "
			+ southwestAnswer + " "
			+ southeastAnswer + "]";
	}

	/**
	 * Tests only the question text, so a holder built from Answers counts as empty if its question
	 * equals EMPTY_QUESTION, and a message placeholder does not unless its message does.
	 */
	public boolean isEmpty() {
		return EMPTY_QUESTION.equals(question);
	}

	/**
	 * The copy shares String and enum references, which are immutable, so reassigning fields on
	 * either object leaves the other unchanged; nothing is reshuffled, so the correct corner stays
	 * the same.
	 */
	public QuestionWithAnswers getCopy() {
		return new QuestionWithAnswers(question, northwestAnswer, northeastAnswer, southwestAnswer, southeastAnswer,
		                               correctAnswerPosition, mathExerciseDisplay, conversion);
	}

}
