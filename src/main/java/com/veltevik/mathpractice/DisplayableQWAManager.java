package com.veltevik.mathpractice;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.QuestionWithAnswers;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Owns a fixed-size queue of prepared questions and the pool of hidden WebView fragments they
 * render into; a fragment is reused once its status returns to IDLE.
 */
public class DisplayableQWAManager {

	/**
	 * The queue is refilled up to this many entries, so up to four QWAs may hold WebView fragments
	 * at once.
	 */
	private static final int DQWA_QUEUE_SIZE = 4;
	private Category category;
	private FragmentManager fragmentManager;
	private RandomNumberGenerator random;
	//
	private List<QuestionWebViewFragment> questionWebViewFragments;
	private List<AnswerWebViewsFragment> answerWebViewsFragments;

	private List<Integer> buckets; // temporary storage for category's buckets
	private List<DisplayableQWA> displayableQWAs; // queue


	public DisplayableQWAManager() {
		// Nothing to do
	}

	/**
	 * Sets up the manager for the given category: creates the random number generator, the
	 * initially required (hidden) WebView fragments, and empty bucket and DQWA queues.
	 * 
	 * @param newCategory
	 * @param fragmentManager
	 */
	public void initialSetup(Category newCategory, FragmentManager fragmentManager) {
		this.category = newCategory;
		this.fragmentManager = fragmentManager;
		random = RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random());
		questionWebViewFragments = new ArrayList<QuestionWebViewFragment>();
		answerWebViewsFragments = new ArrayList<AnswerWebViewsFragment>();
		int initialQuestionWebViewCount = category.getInitialQuestionWebViewCount();
		int initialAnswerWebViewCount = category.getInitialAnswerWebViewCount();
		// Skips an empty transaction when the category starts with no WebViews at all.
		if (initialQuestionWebViewCount > 0 || initialAnswerWebViewCount > 0) {
			createAndAddRequiredWebViewFragments(initialQuestionWebViewCount,
					initialAnswerWebViewCount);
		}
		buckets = new ArrayList<Integer>();
		displayableQWAs = new ArrayList<DisplayableQWA>();
	}

	/**
	 * Generates new questions with answers and adds them to the queue of displayable QWAs until
	 * the queue holds DQWA_QUEUE_SIZE elements.
	 */
	/* Package-private */void fillDQWAQueue() {
		// Each pass adds exactly one entry, so the loop ends after at most DQWA_QUEUE_SIZE passes;
		// an already full queue is left alone.
		while (displayableQWAs.size() < DQWA_QUEUE_SIZE) {
			QuestionWithAnswers qwa = createNextQWA();
			createNewDisplayableQWAAndAddToList(qwa);
		}
	}

	/**
	 * Generates the next instance of a QuestionWithAnswer.
	 * 
	 * @return the next QuestionWithAnswers
	 */
	private QuestionWithAnswers createNextQWA() {
		int nextBucket = getNextBucket();
		MathExercise mathExercise = category.generateMathExercise(nextBucket, random);
		return generateQuestionWithAnswers(mathExercise);
	}

	/**
	 * If possible, get a single bucket number from buckets queue, otherwise it means that queue
	 * has finished a full cycle. In such a case generate a fresh sequence of bucket numbers and
	 * return the next bucket.
	 */
	private int getNextBucket() {
		// Buckets are consumed from the front. The next sequence is added while the last bucket
		// of the previous one is still there, so that getMoreBuckets can avoid repeating it.
		if (buckets.size() < 2) {
			getMoreBuckets();
		}
		int nextBucket = buckets.get(0);
		buckets.remove(0);
		return nextBucket;
	}

	/**
	 * Creates a fresh sequence of buckets, avoiding the same bucket twice in a row at the
	 * junction of two consecutive sequences.
	 */
	private void getMoreBuckets() {
		// With an empty list there is no previous bucket to compare against, and with fewer than
		// two buckets a repeat can't be avoided, so retrying would loop forever.
		if (buckets.size() == 0 || category.getBucketCount() < 2) {
			buckets.addAll(random.generateIntegerSequenceInRange(1, category.getBucketCount()));
		} else {
			// Reached only when the list still holds entries, so the last one is the bucket that
			// will precede the new sequence.
			int lastBucket = buckets.get(buckets.size() - 1);
			List<Integer> newBuckets;
			newBuckets = random.generateIntegerSequenceInRange(1, category.getBucketCount());
			// Regenerates until the junction differs, e.g. with 3 buckets and last bucket 2, a new
			// sequence starting with 2 is discarded.
			while (newBuckets.get(0) == lastBucket) {
				newBuckets = random.generateIntegerSequenceInRange(1, category.getBucketCount());
			}
			buckets.addAll(newBuckets);
		}
	}

	/**
	 * Creates a new instance of DisplayableQWA and adds it to list.
	 */
	/* Package-private */void createNewDisplayableQWAAndAddToList(QuestionWithAnswers qwa) {
		MathRenderingStrategy.AndroidViewType questionDisplayMode =
				qwa.mathExerciseDisplay.questionMathRendering.renderingStrategy.androidViewType;
		MathRenderingStrategy.AndroidViewType answersDisplayMode =
				qwa.mathExerciseDisplay.answerMathRendering.renderingStrategy.androidViewType;
		DisplayableQWA dqwa;
		// Each rendering side that needs a WebView gets a fragment tag; TEXTVIEW sides get null.
		if (questionDisplayMode == MathRenderingStrategy.AndroidViewType.TEXTVIEW
				&& answersDisplayMode == MathRenderingStrategy.AndroidViewType.TEXTVIEW) {
			dqwa = new DisplayableQWA(qwa);
		} else if (questionDisplayMode == MathRenderingStrategy.AndroidViewType.WEBVIEW
				&& answersDisplayMode == MathRenderingStrategy.AndroidViewType.TEXTVIEW) {
			dqwa = new DisplayableQWA(qwa, findSpareIdleQuestionFragment(), null);
		} else if (questionDisplayMode == MathRenderingStrategy.AndroidViewType.TEXTVIEW
				&& answersDisplayMode == MathRenderingStrategy.AndroidViewType.WEBVIEW) {
			dqwa = new DisplayableQWA(qwa, null, findSpareIdleAnswersFragment());
		} else if (questionDisplayMode == MathRenderingStrategy.AndroidViewType.WEBVIEW
				&& answersDisplayMode == MathRenderingStrategy.AndroidViewType.WEBVIEW) {
			dqwa = new DisplayableQWA(qwa, findSpareIdleQuestionFragment(),
					findSpareIdleAnswersFragment());
		} else { // the program should never come here
			throw new IllegalArgumentException("Not supported QuestionWithAnswersDisplay: "
					+ "question mode - " + questionDisplayMode + ", answers mode - "
					+ answersDisplayMode);
		}
		// Loading the WebView text starts here, well before this entry reaches the head of the
		// queue, so rendering can finish in the background.
		dqwa.displayWebViewText(fragmentManager);
		displayableQWAs.add(dqwa);
	}

	/**
	 * Creates the given numbers of hidden question and answer WebView fragments, adds them to
	 * their containers in a single transaction and executes it immediately. Question fragment
	 * tags start with "p6", answer fragment tags with "p7", followed by the list size and the
	 * current time.
	 */
	private void createAndAddRequiredWebViewFragments(int questionWebViewCount,
			int answerWebViewCount) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		String qTag;
		QuestionWebViewFragment qf;
		for (int i = 1; i <= questionWebViewCount; i++) {
			// The list size keeps tags distinct within one loop even when currentTimeMillis
			// repeats; the time keeps them distinct across manager instances.
			qTag = "p6" + questionWebViewFragments.size() + " " + System.currentTimeMillis();
			qf = new QuestionWebViewFragment();
			questionWebViewFragments.add(qf);
			fragmentTransaction.add(R.id.question_view_container, qf, qTag);
			// Fragments stay hidden until their DQWA is shown.
			fragmentTransaction.hide(qf);
		}
		String tag;
		AnswerWebViewsFragment af;
		for (int j = 1; j <= answerWebViewCount; j++) {
			tag = "p7" + answerWebViewsFragments.size() + " " + System.currentTimeMillis();
			af = new AnswerWebViewsFragment();
			answerWebViewsFragments.add(af);
			fragmentTransaction.add(R.id.answer_views_container, af, tag);
			fragmentTransaction.hide(af);
		}
		fragmentTransaction.commit();
		// Runs the transaction now, so the fragments exist in the FragmentManager before their
		// tags are handed out.
		fragmentManager.executePendingTransactions();
	}

	/**
	 * Goes through the list and looks for a QuestionWebViewFragment with status IDLE and returns
	 * its tag. If none is found, creates a new hidden fragment and returns its tag.
	 */
	private String findSpareIdleQuestionFragment() {
		String tag;
		// Return the tag of the first idle fragment
		for (QuestionWebViewFragment qwvf : questionWebViewFragments) {
			// Returns the first IDLE match; this method never changes the status.
			if (qwvf.webViewFragmentStatus == WebViewFragmentStatus.IDLE) {
				return qwvf.getTag();
			}
		}
		// Create a new QuestionWebViewFragment and add it to the activity
		QuestionWebViewFragment qf = new QuestionWebViewFragment();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Uses the size before the add below, matching the numbering in
		// createAndAddRequiredWebViewFragments.
		tag = "p6" + questionWebViewFragments.size() + " " + System.currentTimeMillis();
		fragmentTransaction.add(R.id.question_view_container, qf, tag);
		fragmentTransaction.hide(qf);
		fragmentTransaction.commit();
		// Executed synchronously so that a lookup by this tag succeeds straight away.
		fragmentManager.executePendingTransactions();

		// Add new fragment to the list and return its tag
		questionWebViewFragments.add(qf);
		return tag;
	}

	/**
	 * Goes through the list and looks for an AnswerWebViewsFragment with status IDLE and returns
	 * its tag. If none is found, creates a new hidden fragment and returns its tag.
	 */
	private String findSpareIdleAnswersFragment() {
		String tag;
		// Return the tag of the first idle fragment
		for (AnswerWebViewsFragment awvf : answerWebViewsFragments) {
			// Same rule as for question fragments: the first IDLE one is reused, and its status is
			// left unchanged here.
			if (awvf.webViewFragmentStatus == WebViewFragmentStatus.IDLE) {
				return awvf.getTag();
			}
		}

		// Create a new AnswerWebViewFragment and add it to the activity
		AnswerWebViewsFragment af = new AnswerWebViewsFragment();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		tag = "p7" + answerWebViewsFragments.size() + " " + System.currentTimeMillis();
		fragmentTransaction.add(R.id.answer_views_container, af, tag);
		fragmentTransaction.hide(af);
		fragmentTransaction.commit();
		fragmentManager.executePendingTransactions();
		// Add new fragment to the list and return its tag
		answerWebViewsFragments.add(af);
		return tag;
	}

	/**
	 * Generates the base coefficients of the exercise, calculates the base answer, creates the
	 * question text, the answers (including incorrect ones) and combines them into a
	 * QuestionWithAnswers.
	 * 
	 * @param exercise
	 *            a MathExercise object
	 * @return the chosen questionWithAnswers
	 */
	private QuestionWithAnswers generateQuestionWithAnswers(MathExercise exercise) {
		/* Generate numerical base coefficients and calculate base answer value */
		MathExerciseCoefficients baseExerciseCoefficients =
				exercise.generateBaseExerciseCoefficients(random);

		// The base answer can only be calculated when coefficients were generated
		if (baseExerciseCoefficients != null) {
			baseExerciseCoefficients.calculateBaseAnswer();
		}
		exercise.setBaseCoefficients(random, baseExerciseCoefficients);

		// Generate the question text
		String question = exercise.getQuestionString();

		/* Generate the incorrect answers */
		AnswerMaker answerMaker = exercise.getAnswerMaker();
		// The answer maker shares this manager's generator, so every random choice for one game
		// comes from a single source.
		answerMaker.setRandom(random);
		Answers answers = answerMaker.createAnswers();
		// Incorrect answers are produced only after the correct ones exist in Answers.
		answers.generateAndSetIncorrectAnswers();

		// Get the MathExerciseDisplay object
		MathExerciseDisplay mathExerciseDisplay = exercise.getMathExerciseDisplay();

		// Get the ReviewableConversionToJQMath object
		ReviewableConversionToJQMath conversion = exercise.getReviewableConversionToJQMath();

		// Create a combined instance of QuestionWithAnswers class
		return new QuestionWithAnswers(random, question, answers, mathExerciseDisplay, conversion);
	}

	/* Getters */

	/* Package-private */DisplayableQWA getFirstDQWAInQueue() {
		// Callers must check readiness first; an empty queue or an unrendered head throws instead
		// of blocking.
		if (displayableQWAs.size() == 0) {
			throw new IllegalStateException("DQWA queue empty");
		}
		DisplayableQWA dqwa = displayableQWAs.get(0);
		if (!dqwa.readyToBeDisplayed(fragmentManager)) {
			throw new IllegalStateException("DQWA not ready");
		}
		// The entry is removed only after the readiness check succeeds, so a failed call leaves
		// the queue unchanged.
		displayableQWAs.remove(0);
		return dqwa;
	}

	/**
	 * Finds the QuestionWebViewFragment that is currently on display, earmarks it as IDLE and
	 * returns it.
	 */
	/* Package-private */QuestionWebViewFragment findQuestionFragmentOnDisplayAndUpdateItsStatusToIdle() {
		// Assumes at most one fragment is ON_DISPLAY; only the first match is switched to IDLE.
		for (QuestionWebViewFragment qf : questionWebViewFragments) {
			if (qf.webViewFragmentStatus == WebViewFragmentStatus.ON_DISPLAY) {
				qf.webViewFragmentStatus = WebViewFragmentStatus.IDLE;
				return qf;
			}
		}
		throw new IllegalStateException("None of the questionWebViewFragments are on display");
	}

	/**
	 * Finds the AnswerWebViewsFragment that is currently on display, earmarks it as IDLE and
	 * returns it.
	 */
	/* Package-private */AnswerWebViewsFragment findAnswersFragmentOnDisplayAndUpdateItsStatusToIdle() {
		for (AnswerWebViewsFragment af : answerWebViewsFragments) {
			if (af.webViewFragmentStatus == WebViewFragmentStatus.ON_DISPLAY) {
				af.webViewFragmentStatus = WebViewFragmentStatus.IDLE;
				return af;
			}
		}
		throw new IllegalStateException("None of the answersWebViewFragments are on display");
	}

	/**
	 * Throws IndexOutOfBoundsException if the queue is empty.
	 */
	public boolean isNextQWAsReadyForDisplay() {
		// The first element of displayableQWAs is the one to be displayed next
		return displayableQWAs.get(0).readyToBeDisplayed(fragmentManager);
	}

	/* Just for logging */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DisplayableQWAManager [");
		builder.append("buckets=");
		builder.append(buckets);
		builder.append(", displayableQWAs=");
		builder.append(displayableQWAs);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Compares against the queue head; a TEXTVIEW question has a null tag, so this returns false
	 * then.
	 */
	public boolean isRequiredQuestionFragmentTag(String fragmentTag) {
		return fragmentTag.equals(displayableQWAs.get(0).questionWebViewFragmentTag);
	}

	public boolean isRequiredAnswersFragmentTag(String fragmentTag) {
		return fragmentTag.equals(displayableQWAs.get(0).answersWebViewFragmentTag);
	}

	/**
	 * Returns a list of tags of all question and answer WebView fragments created by this
	 * manager.
	 * 
	 * @return ArrayList<String> - list of WebViewFragment tags
	 */
	public ArrayList<String> getUsedWebViewTags() {
		// Question tags come first, followed by answer tags, in creation order.
		ArrayList<String> tags = new ArrayList<String>();
		for (Fragment f : questionWebViewFragments) {
			tags.add(f.getTag());
		}
		for (Fragment f : answerWebViewsFragments) {
			tags.add(f.getTag());
		}
		return tags;
	}

}
