/*
 * Binds PageableListResult to CommentBean, inheriting its paging fields and success check
 * unchanged.
 */
package com.zensalio.api.model;

public class GetCommentListResult extends PageableListResult<CommentBean> {
}
