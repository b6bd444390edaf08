package com.hl.android.view.component.moudle.imageseq;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the flipper's current position; the flipper moves the position before it sends.
 */
final class HorFlipperHandler extends Handler {
	private final HL3DViewHorFlipper flipper;

	HorFlipperHandler(HL3DViewHorFlipper flipper) {
		this.flipper = flipper;
	}

	@Override
	public void handleMessage(Message msg) {
		flipper.showImage(flipper.position);
	}
}
