/*
 * Checks the feedback screen reached from settings in two cases. A typed message gets a
 * confirmation toast and the screen finishes. An empty message is refused by the screen itself,
 * and a whitespace-only one is refused by the backend (whose need check trims it to nothing),
 * which leaves the screen open.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;

import org.junit.Test;

/** Issue 8 job 4: feedback, opened from the settings screen. */
public class SettingsFeedbackTest extends AppTestCase {

	@Test
	public void sentFeedbackIsConfirmedAndTheScreenCloses() {
		FeedBackActivity feedback = openFromSettings();
		type(feedback, R.id.leave_message_et, "希望增加夜间模式");
		click(feedback, R.id.feed_back_submit_text);
		awaitToast("提交成功，感谢您的反馈");
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void emptyFeedbackIsRefusedByTheScreenAndBlankOneByTheServer() {
		FeedBackActivity feedback = openFromSettings();
		click(feedback, R.id.feed_back_submit_text);
		// The toast is read at once because the empty check needs no reply from the backend; the
		// blank case below has to be awaited.
		assertEquals("请填写您要反馈的建议！", latestToast());
		type(feedback, R.id.leave_message_et, "   ");
		click(feedback, R.id.feed_back_submit_text);
		awaitToast("请输入您的意见");
		assertFalse(feedback.isFinishing());
	}

	private FeedBackActivity openFromSettings() {
		click(launch(MySetActivity_.class), R.id.idea_feedback_layout);
		FeedBackActivity feedback = follow(FeedBackActivity_.class);
		assertTrue(visibleTexts(feedback.getWindow().getDecorView()).contains("意见反馈"));
		return feedback;
	}
}
