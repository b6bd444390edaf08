/*
 * Callback contract that delivers each question-and-answer item as a QuestionEntity.
 */
package chatListener;

import com.zalrerex.sdk.module.QuestionEntity;

public interface QuestionListener {
	/**
	 * 获取问答实体
	 * @param qa
	 */
	public void onQuestion(QuestionEntity qa);
}
