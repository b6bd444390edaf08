/*
 * Adapts QQ SDK events to the owning sender's current ShareCallback, doing nothing while none is
 * set; success passes the raw response through.
 */
package app.shareplatform;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ分享的回调,将结果转发给分享回调
 * 
 *
 */
class QqUiListener implements IUiListener {

	final QqShareSender owner;
	
	QqUiListener(final QqShareSender _owner) {
		owner = _owner;
	}
	
	@Override
	public void onComplete(final Object _response) {
		if(owner.shareListener != null){
			owner.shareListener.onSuccess(_response);
		}
	}

	@Override
	public void onError(final UiError _error) {
		if(owner.shareListener != null){
			// Only the error detail text survives, wrapped as the Exception message.
			owner.shareListener.onError(new Exception(_error.errorDetail));
		}
	}

	@Override
	public void onCancel() {
		if(owner.shareListener != null){
			// A cancelled share ends with neither success nor error.
			owner.shareListener.onComplete();
		}
	}

}
