package app.imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片采样压缩工具
 * 
 * 
 */
public class BitmapCompressor {
	
	/**
	 * Upper bound of 2,764,800 pixels used when choosing the sample size.
	 */
	private static final int MAX_PIXELS = 2304 * 1200;
	
	/**
	 * 将Bitmap转为byte[]
	 * 
	 * @param bmp 要转换的Bitmap
	 * @return 转换后的byte[]数据,失败返回null.
	 */
	public static byte[] compressToBytes(final Bitmap bmp) {
		byte[] data = null;
		if (bmp != null) {
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality 80 is ignored.
				bmp.compress(Bitmap.CompressFormat.PNG, 80, bos);
				data = bos.toByteArray();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	
	/**
	 * 依据大小用一个合适的采样率
	 * to decode bitmap to ~MAX_PIXELS size. 
	 * 
	 * @param _url
	 * @param targetHeight
	 * @param targetWidth
	 * @param _isCrop 是否裁剪为目标大小(true裁剪)
	 */
	public static Bitmap decodeSampled(final String _url,
			final int targetHeight, final int targetWidth, final boolean _isCrop) {
		
		// Throws AssertionError on a null or empty path or a non-positive target size. The
		// OutOfMemoryError catch below does not handle it.
		if (!(_url!=null && !"".equals(_url) && targetHeight>0 && targetWidth>0)) {
			throw new AssertionError();
		}
		
		BitmapFactory.Options options;
		Bitmap mBitmap = null;
		Bitmap scaleBitmap = null;
		try {
			// Decode bounds
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds only outWidth and outHeight are filled, and the bitmap
			// normally comes back null.
			mBitmap = BitmapFactory.decodeFile(_url, options);
			if(mBitmap != null) {
				mBitmap.recycle();
				mBitmap = null;
			}

			double ratioHeight = options.outHeight * 1.0 / targetHeight;
			double ratioWidth = options.outWidth * 1.0 / targetWidth;
			//如果是裁剪模式采用较小倍数，普通模式采用较大倍数
			double ratio = _isCrop ? (ratioHeight > ratioWidth ? ratioWidth : ratioHeight) : 
					(ratioHeight < ratioWidth ? ratioWidth : ratioHeight);
				
			// Setting the inSampleSize value allows to load a scaled down
			// version of the original image
			options.inSampleSize = (int) ratio ;
			// The decoder uses a final value based on powers of 2, any other
			// value will be rounded down to the nearest power of 2.

			if (options.inSampleSize <= 1) {
				options.inSampleSize = 1;
			}

			// Decode bitmap with inSampleSize set
			while (options.outHeight * options.outWidth
					/ options.inSampleSize > MAX_PIXELS) {
				options.inSampleSize++;
			}
			
			int originWidth = options.outWidth;
			int originHeight = options.outHeight ;
			int scaleTargetHeight;
			int scaleTargetWidth;
			if(_isCrop){
				//裁剪模式按倍数较大的一边选择拉伸边
				if (ratioHeight > ratioWidth) {
					scaleTargetWidth = targetWidth;
					scaleTargetHeight = (int)(targetWidth * 1.0 * originHeight / originWidth);
				} else {
					scaleTargetWidth = (int)(targetHeight * 1.0 * originWidth / originHeight);
					scaleTargetHeight = targetHeight;
				}
			}else if (ratioHeight < ratioWidth) {
				//普通模式按倍数较小的一边选择拉伸边
				scaleTargetWidth = targetWidth;
				scaleTargetHeight = (int)(targetWidth * 1.0 * originHeight / originWidth);
			}else{
				scaleTargetWidth = (int)(targetHeight * 1.0 * originWidth / originHeight);
				scaleTargetHeight = targetHeight;
			}

			// The second decode reads the pixels with the chosen sample size.
			options.inJustDecodeBounds = false;
			mBitmap = BitmapFactory.decodeFile(_url, options);
			if (mBitmap == null) {
				return null;
			}

			scaleBitmap = Bitmap.createScaledBitmap(mBitmap, scaleTargetWidth, scaleTargetHeight,
							true);

			if (scaleBitmap != null) {
				// 缩放结果可能就是原图本身,此时不能回收
				if (scaleBitmap != mBitmap) {
					mBitmap.recycle();
				}
				mBitmap = null;
			} else {
				scaleBitmap = mBitmap;
			}

			// 如果是裁剪模式需要再进行一个裁剪
			if(_isCrop) {
				// Centers the crop window. E.g. (533-400)>>1 = 66 pixels skipped on the left.
				mBitmap = Bitmap.createBitmap(scaleBitmap,
						(scaleBitmap.getWidth() - targetWidth) >> 1,
						(scaleBitmap.getHeight() - targetHeight) >> 1,
						targetWidth,
						targetHeight);
				if(mBitmap == null) {
					return scaleBitmap;
				}
				// 裁剪结果可能就是缩放图本身,此时不能回收
				if (mBitmap != scaleBitmap) {
					scaleBitmap.recycle();
				}
			}else {
				mBitmap = scaleBitmap;
			}
		} catch (OutOfMemoryError oome) {
			mBitmap = null;
		}

		return mBitmap;
	}
}
