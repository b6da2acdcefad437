/*
 * Decodes one drawable into a sheet bitmap at construction and cuts copied sub-bitmaps from it,
 * choosing the scaling by GyLPreferences.screenType. On normalLow screens, the constructor swaps
 * four large backgrounds for their "_tiny" resources, and spriteLoad returns crops of those
 * unscaled. Large, normalLarge and other normalLow sheets are upscaled, and any other screen type
 * gets plain copies. Each crop retries once after GyLCommon.gc(); an out-of-memory error on the
 * retry sets outOfMemory and yields null. last_width and last_height report the size of the bitmap
 * last returned.
 */
package syderia;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.cytaro.pyxidis.GyLCommon;
import com.cytaro.pyxidis.GyLPreferences;
import com.cytaro.pyxidis.R;

public class tileLoader {
	
	private final Bitmap tileSheet;
	
	/**
	 * Id of the resource actually decoded, after any swap to a "_tiny" variant; spriteLoad
	 * switches on it.
	 */
	public final int actual_resID;
			
	private final int
		tM_width,
		tM_height;
		
	public int last_width, last_height; 
	
	public boolean outOfMemory = false;
		
	public tileLoader(Resources res, int resID) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With scaling off, the sheet keeps the file's pixel size, so crop coordinates match the
		// image.
		opt.inScaled = false;
		opt.inJustDecodeBounds = false; 
		opt.inPurgeable = true;
		opt.inDither = false;					

		// screenType_normalLow uses the reduced "_tiny" variants of the large backgrounds
		if (GyLPreferences.screenType == GyLPreferences.screenType_normalLow){
			switch(resID){
			case R.drawable.bg:
				resID = R.drawable.bg_tiny; 
				break;
			case R.drawable.endbg:
				resID = R.drawable.endbg_tiny;
				break;
			case R.drawable.fs:
				resID = R.drawable.fs_tiny;
				break;
			case R.drawable.opening:
				resID = R.drawable.opening_tiny;
				break;
			}
		}
				
		tileSheet = BitmapFactory.decodeResource(res, resID, opt);
		
		// Filled in by decodeResource and used as the full-sheet size by spriteGet.
		tM_width = opt.outWidth;
		tM_height = opt.outHeight;
		
		actual_resID = resID;
	}
		
	/**
	 * Any exception from recycle is swallowed, and the sheet must not be cropped afterwards.
	 */
	public void destroy(){
		try { tileSheet.recycle(); } catch (Exception ex) {}
	}
	
	public Bitmap spriteGet(boolean mutable){
		last_width = tM_width;
		last_height = tM_height;
		return this.spriteLoad(0, 0, tM_width, tM_height, mutable);
	}
	
	/**
	 * x, y, w and h are sheet pixel coordinates; the returned bitmap is a new ARGB_8888 copy,
	 * mutable on request.
	 */
	public Bitmap spriteLoad(int x, int y, int w, int h, boolean mutable) {
		Bitmap bitmap;
		try {
			last_width = w;
			last_height = h;
		
			if (GyLPreferences.screenType == GyLPreferences.screenType_normalLow) switch(actual_resID) {
			case R.drawable.fs_tiny:
				// A width of 432 is cropped as given, while any other request is halved in both
				// sizes from the same x and y, so 200x100 becomes 100x50.
				if (w == 432) {
					try { return Bitmap.createBitmap(tileSheet, x, y, w, h).copy(Bitmap.Config.ARGB_8888, mutable); }
					catch(Error ex) {
						GyLCommon.gc();
						return Bitmap.createBitmap(tileSheet, x, y, w, h).copy(Bitmap.Config.ARGB_8888, mutable);
					}
				}
				else {
					int realWidth = w/2, realHeight = h/2;
					last_width = realWidth;
					last_height = realHeight;
					try { return Bitmap.createBitmap(tileSheet, x, y, realWidth, realHeight).copy(Bitmap.Config.ARGB_8888, mutable); }
					catch(Error ex) {
						GyLCommon.gc();
						return Bitmap.createBitmap(tileSheet, x, y, realWidth, realHeight).copy(Bitmap.Config.ARGB_8888, mutable);
					}
				}
				
			// Each path in the fs_tiny case returns, so control never falls through into these
			// cases.
			case R.drawable.bg_tiny:
			case R.drawable.endbg_tiny:
			case R.drawable.opening_tiny:
				try { return Bitmap.createBitmap(tileSheet, x, y, w, h).copy(Bitmap.Config.ARGB_8888, mutable); }
				catch(Error ex) {
					GyLCommon.gc();
					return Bitmap.createBitmap(tileSheet, x, y, w, h).copy(Bitmap.Config.ARGB_8888, mutable);
				}					
			}
			
			if (GyLPreferences.screenType == GyLPreferences.screenType_large ||
				GyLPreferences.screenType == GyLPreferences.screenType_normalLarge ||
				GyLPreferences.screenType == GyLPreferences.screenType_normalLow
				) { 
				// Output size is the crop times upscale, rounded: with 1.5, a 100x60 crop becomes
				// 150x90.
				last_width =  Math.round(last_width*GyLPreferences.upscale);
				last_height =  Math.round(last_height*GyLPreferences.upscale);							
				
				try { return Bitmap.createScaledBitmap(Bitmap.createBitmap(tileSheet, x, y, w, h).copy(Bitmap.Config.ARGB_8888, mutable), last_width, last_height, true);
				} catch(Error ex) {
					GyLCommon.gc();
					return Bitmap.createScaledBitmap(Bitmap.createBitmap(tileSheet, x, y, w, h).copy(Bitmap.Config.ARGB_8888, mutable), last_width, last_height, true);
				}				
			}
			else {
				try { bitmap = Bitmap.createBitmap(tileSheet,x,y,w,h).copy(Bitmap.Config.ARGB_8888, mutable); }
				catch(Error ex) {
					GyLCommon.gc();
					bitmap = Bitmap.createBitmap(tileSheet,x,y,w,h).copy(Bitmap.Config.ARGB_8888, mutable);
				}
			}
				
		} catch  (OutOfMemoryError outOfMem) {
			outOfMemory = true;
			easyLog.i("GyL", "outofmemory:"+Integer.toString(actual_resID) );
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Returns a filtered copy of bm at exactly newWidth by newHeight through createScaledBitmap.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
	    int width = bm.getWidth();
	    int height = bm.getHeight();
	    float scaleWidth = ((float)newWidth) / width;
	    float scaleHeight = ((float)newHeight) / height;
	    // CREATE A MATRIX FOR THE MANIPULATION
	    Matrix matrix = new Matrix();
	    // RESIZE THE BIT MAP
	    matrix.postScale(scaleWidth, scaleHeight);
	   
	    // "RECREATE" THE NEW BITMAP
	    return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}	
}
