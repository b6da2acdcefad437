package syderia;

public final class stringKing {

	public static final StringBuilder str = new StringBuilder(5000);

	private static int commaPos[] = new int[1000];
	private static int commaCount = 0;
	
	public static void storeStr(String s){
		initStr(s, false);
	}
	
	public static void initStr(String s, boolean appendComma){
		str.delete(0, str.length()).append(s);
		if (appendComma) str.append(",");
	}
	
	/**
	 * commaPos[0] = -1 so item 0 starts at index 0, and commaPos[k] is the k-th comma. Only text
	 * followed by a comma forms an item, which is why initStr can append one. At most 999 commas
	 * fit.
	 */
	public static int getCommaCount(){
		int count = 0, len = str.length();
		commaCount = 0;
		if (len != 0){
			commaPos[0] = -1;
			char chr;
			for (int i = 0; i < len; i++){
				chr = str.charAt(i);
				if (chr==',') commaPos[++count] = i;
			}
			commaCount = count;
		}
		else return 0;
		return count; 
	}
	
	/**
	 * x counts from the last getCommaCount call. For "a,b," the count is 2 and item 1 is "b".
	 */
	public static String getCommaItem(int x){
		if (x >= commaCount) return "";
		return str.substring(commaPos[x]+1, commaPos[x+1]);	
	}
	
	public static void clearStringBuilder(StringBuilder s){
		s.delete(0, s.length());
	}
	
	public static void setStringBuilder(StringBuilder sb, String strdata){
		sb.delete(0, sb.length()).append(strdata);
	}
	
	public static String paramInsert(String strBase, int pid, String value){
		return strBase.replace("@"+pid, value);
	}
	
	/**
	 * Replaces literally, with no regex meaning in either pattern.
	 */
	public static String replace(String aInput, String aOldPattern, String aNewPattern){
		if (aOldPattern.equals("")) {
			throw new IllegalArgumentException("Old pattern must have content.");
		}
	    final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these 
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
				
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}	
}
