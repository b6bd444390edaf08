package com.hl.android.view.component.moudle.imageseq;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the image whose index the message carries in what.
 */
final class VerFlipperHandler extends Handler {
	private final HL3DViewVerFlipper flipper;

	VerFlipperHandler(HL3DViewVerFlipper flipper) {
		this.flipper = flipper;
	}

	@Override
	public void handleMessage(Message msg) {
		flipper.showImage(msg.what);
	}
}
