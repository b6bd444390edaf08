/*
 * Binds PageableListResult to FavoriteUserBean and adds nothing to the inherited fields or checks.
 */
package com.zensalio.api.model;

public class GetFavorListResult extends PageableListResult<FavoriteUserBean> {
}
