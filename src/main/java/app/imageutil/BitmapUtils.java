package app.imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	/**
	 * RGB_565 has no alpha, so transparent source areas come out black in the cropped result.
	 */
	private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.RGB_565;

	/**
	 * Values starting with "http" are downloaded, anything else is read as a file path. Any
	 * failure, including empty input, returns null.
	 */
	public static Bitmap decodeBitmap(final String _url) {
		Bitmap bitmap = null;
		try {
			if (!TextUtils.isEmpty(_url) && _url.startsWith("http")) {
				URL url = new URL(_url);
				InputStream is = url.openStream();
				try {
					bitmap = BitmapFactory.decodeStream(is);
				} finally {
					is.close();
				}
			} else {
				bitmap = BitmapFactory.decodeFile(_url);
			}
		} catch (Throwable t) {
		}
		return bitmap;
	}
	
	/**
	 * 居中裁剪
	 * 拿输入Bitmap和目标裁剪大小，进行居中裁剪
	 *
	 * @param _source
	 * @param _targetHeight
	 * @param _targetWidth
	 * @return
	 */
	public static Bitmap centerCrop(final Bitmap _source,final int _targetHeight,final int _targetWidth) {
		// Arguments are height before width. The source bitmap is not recycled.
		int sourceWidth = _source.getWidth();
	    int sourceHeight = _source.getHeight();
	    
	    // Compute the scaling factors to fit the new height and width, respectively.
	    // To cover the final image, the final scaling will be the bigger
	    // of these two.
	    float xScale = (float) _targetWidth / sourceWidth;
	    float yScale = (float) _targetHeight / sourceHeight;
	    // The larger scale makes the image cover the target. E.g. 200x100 into 116x116: scale 1.16
	    // gives 232x116 and left -58, so the overflow is cut evenly from both sides.
	    float scale = Math.max(xScale, yScale);

	    // Now get the size of the source bitmap when scaled
	    float scaledWidth = scale * sourceWidth;
	    float scaledHeight = scale * sourceHeight;

	    // Let's find out the upper left coordinates if the scaled bitmap
	    // should be centered in the new size give by the parameters
	    float left = (_targetWidth - scaledWidth) / 2;
	    float top = (_targetHeight - scaledHeight) / 2;

	    // The target rectangle for the new, scaled version of the source bitmap
	    RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

	    // Finally, we create a new bitmap of the specified size and draw our new,
	    // scaled bitmap onto it.
	    Bitmap dest = Bitmap.createBitmap(_targetWidth, _targetHeight, DEFAULT_CONFIG);
	    Canvas canvas = new Canvas(dest);
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	    canvas.drawBitmap(_source, null, targetRect, paint);

	    return dest;
	}
}
