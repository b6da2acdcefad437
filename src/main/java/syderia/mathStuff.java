/*
 * Static helpers for the game: rectangle hit tests, sign, random integers from one seeded
 * generator, easing curves, a windowed average, MD5 hex digests, integer-packed dates, and score
 * and pixel arithmetic. The easing functions all take elapsed time, start value, total change and
 * duration. They return the start value at time 0 and reach start plus change at the duration, and
 * the bounce variants are built on bounceEaseOut. The date methods pack days into integers that
 * sort in date order. The random generator is the only shared state.
 */
package syderia;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

public final class mathStuff {

	/**
	 * Seeded once from the clock when the class loads, and every randomRange overload draws from
	 * this one generator.
	 */
	private static Random rnd=new Random(System.currentTimeMillis());

	public static boolean pointInRect(int _x, int _y, int _rectX, int _rectY,
			int _rectW, int _rectH) {
		// Left and top edges count as inside, right and bottom edges as outside: a rect at x 10
		// with width 5 contains x 10 through 14, so two adjoining rects never both claim a point.
		return _rectX <= _x && _rectY <= _y && _rectX + _rectW > _x
				&& _rectY + _rectH > _y;
	}

	public static int signal(int _val) {
		return (_val < 0 ? -1 : (_val > 0 ? 1 : 0));
	}

	// ------------------ RANdom RANGE ---------------------------------------
	// the upper bound is exclusive unless _inclusiveTop is set

	public static int randomRange(int _to) {
		return randomRange(0, _to);
	}

	public static int randomRange(int _to, boolean _inclusiveTop) {
		return randomRange(0, _to, _inclusiveTop);
	}

	public static int randomRange(int _from, int _to) {
		return randomRange(_from, _to, false);
	}

	public static int randomRange(int _from, int _to, boolean _inclusiveTop) {
		// Draws from 0 up to the span and then shifts by _from: randomRange(3, 6) yields 3, 4 or
		// 5, and with _inclusiveTop also 6. Random.nextInt throws IllegalArgumentException unless
		// its bound is positive, so _to must exceed _from, or may equal it only when the top is
		// inclusive.
		return rnd.nextInt(_to - _from + (_inclusiveTop ? 1 : 0)) + _from;
	}

	//------------------------------------------------------------------------

	
	
	// ----------------------- EASING FUNCTIONS -------------------------------
	public static float bounceEaseOut(float _time, float _pos, float _change,
			float _duration) {
		// Time is first normalised to 0..1. The curve is four parabolic arcs that meet the full
		// change at each boundary. For time 0.5 of duration 1, the second branch runs: 0.5 minus
		// 1.5/2.75 is about -0.045, squared and times 7.5625 gives 0.015625, and adding 0.75 gives
		// 0.765625 of the change.
		_time /= _duration;
		if (_time < 1 / 2.75f) {
			return _change * (7.5625f * _time * _time) + _pos;
		} else if (_time < 2 / 2.75f) {
			_time -= 1.5f / 2.75f;
			return _change * (7.5625f * _time * _time + .75f) + _pos;
		} else if (_time < 2.5f / 2.75f) {
			_time -= 2.25f / 2.75f;
			return _change * (7.5625f * _time * _time + .9375f) + _pos;
		} else {
			_time -= 2.625f / 2.75f;
			return _change * (7.5625f * _time * _time + .984375f) + _pos;
		}
	}

	public static float bounceEaseIn(float _time, float _pos, float _change,
			float _duration) {
		// Mirrors bounceEaseOut in both time and value: it runs the out curve backwards from the
		// duration and subtracts the result from the change, so the bounces happen at the start.
		return _change - bounceEaseOut(_duration - _time, 0, _change, _duration)
				+ _pos;
	}

	public static float bounceEaseInOut(float _time, float _pos, float _change,
			float _duration) {
		// The first half plays bounceEaseIn at double speed, scaled to half the change. The second
		// half plays bounceEaseOut from its start, scaled by half and lifted by half the change,
		// so the two halves meet at the midpoint.
		return _time < _duration / 2 ? bounceEaseIn(_time * 2, 0, _change,
				_duration) * .5f + _pos
				: bounceEaseOut(_time * 2 - _duration, 0, _change, _duration)
						* .5f + _change * .5f + _pos;
	}

	public static float linearEase(float _time, float _pos, float _change,
			float _duration) {
		return _change * _time / _duration + _pos;
	}

	public static float quartEaseIn(float _time, float _pos, float _change,
			float _duration) {
		// The assignment inside the expression normalises time before the other three factors read
		// it, which gives change times t to the fourth power.
		return _change * (_time /= _duration) * _time * _time * _time + _pos;
	}

	public static float quartEaseOut(float _time, float _pos, float _change,
			float _duration) {
		// Time is shifted to t/d - 1, which runs from -1 to 0. One minus its fourth power rises
		// fast and then flattens, and the two negations turn that into change times the result.
		return -_change * ((_time = _time / _duration - 1) * _time * _time
				* _time - 1)
				+ _pos;
	}

	public static float quartEaseInOut(float _time, float _pos, float _change,
			float _duration) {
		// Time is rescaled to 0..2 over the duration. Below 1, a quartic rises to half the change;
		// from 1 on, the shifted quartic covers the second half up to the full change.
		if ((_time /= _duration / 2) < 1)
			return _change / 2 * _time * _time * _time * _time + _pos;
		return -_change / 2
				* ((_time -= 2) * _time * _time * _time - 2)
				+ _pos;
	}

	public static float easeOut(float _time, float _pos, float _change,
			float _duration) {
		// A quarter sine wave: a fast start that slows to zero slope at the duration.
		return (float)(_change * Math.sin(_time / _duration * (Math.PI / 2)) + _pos);
	}

	public static float easeIn(float _time, float _pos, float _change,
			float _duration) {
		// One minus a quarter cosine: zero slope at the start, speeding up toward the end.
		return (float)(-_change * Math.cos(_time / _duration * (Math.PI / 2))
				+ _change + _pos);
	}

	public static float easeInOut(float _time, float _pos, float _change,
			float _duration) {
		// Half a cosine wave, so the curve is flat at both ends and steepest at the midpoint.
		return (float)(-_change / 2 * (Math.cos(Math.PI * _time / _duration) - 1) + _pos);
	}

	public static float quinteaseOut(float _time, float _pos, float _change,
			float _duration) {
		// Uses the same shifted time as quartEaseOut, but a fifth power keeps the sign, so 1 plus
		// it rises from 0 to 1.
		return ((_time = _time / _duration - 1) * _time * _time * _time * _time
				+ 1) * _change + _pos;
	}

	public static float expoeaseOut(float _time, float _pos, float _change,
			float _duration) {
		// The end is special-cased because 1 - 2^-10 is about 0.999, so the formula alone would
		// stop just short of the full change.
		return (float)((_time == _duration) ? _pos + _change : _change
				* (-Math.pow(2, -10 * _time / _duration) + 1) + _pos);
	}

	public static float expoeaseIn(float _time, float _pos, float _change,
			float _duration) {
		// Time 0 is special-cased because 2^-10 is not zero, so the formula alone would start
		// slightly above _pos.
		return (float)((_time == 0) ? _pos : _change
				* Math.pow(2, 10 * (_time / _duration - 1)) + _pos);
	}

	
	
	
	
	// -----------------------------------------------------------------------
	public static float arrayAverage(int[] _array, int _index, int _offsetStart,
			int _offsetEnd) {
		float summ = 0;
		int counter = 0;
		// Averages the inclusive window from _index - _offsetStart to _index + _offsetEnd. With
		// {2, 4, 6}, index 1 and both offsets 1, it returns 12 / 3 = 4.
		for (int cursor = _index - _offsetStart; cursor <= _index + _offsetEnd; cursor++) {
			try {
				summ += _array[cursor];
				counter++;
			} catch (Exception e) {
				// Any window slot outside the array ends the method with 0, rather than averaging
				// the slots that do exist.
				return 0;
			}
		}
		// If the offsets sum below zero, the window is empty, counter stays 0, and the float
		// division yields NaN.
		return summ / counter;
	}

	//-----------*** md5 SPECIFIC *** ----------
	
	public static String md5(final String s) {
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = java.security.MessageDigest
	            .getInstance("MD5");
	        // String.getBytes uses the platform default charset, so the digest of non-ASCII text
	        // depends on that charset.
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();
	        
	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();
	        for (int i = 0; i < messageDigest.length; i++) {
	            // Each byte is masked to 0..255 and written as two lowercase hex digits, high
	            // nibble first, so a byte of 10 becomes "0a" and a successful result has 32
	            // characters.
	            hexString.append(Integer.toHexString((0xFF & messageDigest[i])/16));
	            hexString.append(Integer.toHexString((0xFF & messageDigest[i])%16));
	        }
	        return hexString.toString();
	        
	    } catch (NoSuchAlgorithmException e) {
	    }
	    // Reached only when no MD5 provider is available, in which case callers get an empty
	    // string instead of an exception.
	    return "";
	}

	
	//--------*** Date/Time SPECIFIC ***-------------
	public static int getdayNumFromDate(Date _date){
		if (_date == null)
			return 0;
		// getMonth is zero-based, hence the extra 100 that moves month index m into the hundreds
		// place as m + 1.
		int dayNum = 0;
		// years before 2010 fall back to today; getYear counts from 1900, and the date is packed
		// as YYYYMMDD like getTodayAsInteger
		if (_date.getYear() + 1900 < 2010) {
			return getTodayAsInteger();
		} else
			dayNum = (_date.getYear() + 1900) * 10000 + _date.getMonth() * 100 + 100 + _date.getDate();
		return dayNum;
	}
	
	public static int getTodayNum(){
		GregorianCalendar c = new GregorianCalendar();
		// Packs the year with the day of the year, which never exceeds 366, so day 45 gives
		// year*1000 + 45. This is a different form from the one getTodayAsInteger returns.
		return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
	}

	public static int getTodayAsInteger() {
		GregorianCalendar c = new GregorianCalendar();
		return c.get(Calendar.YEAR) * 10000
				+ c.get(Calendar.MONTH) * 100 + 100 /* months are zero-based */+ c.get(Calendar.DAY_OF_MONTH);
	}

	// ------------------***SCORE SPECIFIC ***-------------------------
	public static int scoreRotate(int _realScore, int _ShowScore, int _deep) {
		int diff = _realScore - _ShowScore;
		// Moves the shown score one notch toward the real one. The step is the largest of 11111,
		// 1111, 111 or 11 that _deep allows and that is strictly smaller than the gap, else 1, so
		// it never overshoots. Real 5000, shown 0 and _deep 5 give 1111, and a gap of exactly 11
		// steps by 1. The negative branch mirrors this when the shown score is above the real one.
		if (diff > 0)
			return _ShowScore
					+ (_deep > 4 && diff > 11111 ? 11111
							: (_deep > 3 && diff > 1111 ? 1111
									: (_deep > 2 && diff > 111 ? 111 : (_deep > 1
											&& diff > 11 ? 11 : 1))));
		else if (diff < 0)
			return _ShowScore
					+ (_deep > 4 && diff < -11111 ? -11111
							: (_deep > 3 && diff < -1111 ? -1111
									: (_deep > 2 && diff < -111 ? -111 : (_deep > 1
											&& diff < -11 ? -11 : -1))));
		else
			return _ShowScore;
	}

	// ------------------ RANGE MATHS CHALLENGE SPECIFIC ---------------------
	// divides by 1000, rounding to the nearest value
	public static int px(int _milliPx) {
		// Adding 500 makes 1499 give 1 and 1500 give 2. For negative input, integer division
		// truncates toward zero, so -1500 gives -1.
		return (_milliPx + 500) / 1000;
	}

	public static int dist2(int _x1, int _y1, int _x2, int _y2) {
		// Squared distance with no square root, so callers compare it against a squared radius.
		return (_x1 - _x2) * (_x1 - _x2) + (_y1 - _y2) * (_y1 - _y2);

	}

	

}
