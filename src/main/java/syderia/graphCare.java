package syderia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public final class graphCare {
	
	
	// loop to the array, calling freeAndNil for all the elements
	public static void freeAndNil (Bitmap[] bm){
		for (int i=0;i<bm.length;i++) {
			freeAndNil(bm[i]);
		}
	}

	
	// does nothing, kept for the callers
	public static void freeAndNil (Bitmap bm){
	}
	
	
	
	public static void textOut (String txt, int x, int y, Paint p, Canvas c){
		textOut(txt, x, y, p, c, 1.1f);
	}
	

	public static void textOut (String txt, int x, int y, Paint p, Canvas c, float ysize){
		int lineCount=txt.split("\n").length;
		int lineHeight=Math.round(p.getTextSize()*ysize);
		for (int i=0;i<lineCount;i++) {
			c.drawText(txt.split("\n")[i], x, (i*lineHeight)+y, p);
		}
	}
	

	private static float[] textWidths = new float[1000];

	// Calculates the drawn text's width using the given font settings
	public static int textWidth (String str, Paint p){
		int width = 0;
		if (str.length() != 0) {
			p.getTextWidths(str,textWidths);
			float sum=0;
			for (int i=0;i<str.length();i++) {
				sum+=textWidths[i];
			}
			width=Math.round(sum);
		}
		return width;
	}

	
	// clear the canvas (transparent)
	public static void canvasClear (Canvas canvas){
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
	}
	

	// clear the canvas (with a color, eg. 0xFF59666C)
	public static void canvasClear (Canvas canvas, int color){
		canvas.drawColor(color);
	}
	
	
}
