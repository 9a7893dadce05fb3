/*
 * Provides null-tolerant string helpers: number parsing that falls back to a fixed value, and an
 * emptiness test that also treats near-zero numbers as empty. It also offers width-limited
 * truncation that counts visible ASCII as half a unit, and comma joining. The multi-line subString
 * calls the single-line version repeatedly, each time consuming the returned prefix plus one line
 * break from the input.
 */
package com.mirotro.a30seconds.comm.gson;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
	/**
	 * Returns -1 on any parse failure, including null, whereas toInt returns 0.
	 */
	public static int String2Int(String data) {
		try {
			int i = Integer.valueOf(data);
			return i;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * 字符串转整数
	 */
	public static Integer toInt(String str) {
		Integer integer = 0;
		try {
			integer = Integer.valueOf(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return integer;
	}
	
	/**
	 * 字符串转长整数
	 */
	public static Long toLong(String str) {
		Long aLong = 0L;
		try {
			aLong = Long.valueOf(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aLong;
	}
	
	/**
	 * 字符串转单精度浮点数
	 */
	public static Float toFloat(String str) {
		Float aFloat = 0f;
		// Null or empty input returns 0 without printing a stack trace, and other bad input also
		// falls back to 0.
		if (str == null || str.length() <= 0) return aFloat;
		try {
			aFloat = Float.valueOf(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aFloat;
	}
	
	/**
	 * 字符串转双精度浮点数
	 */
	public static Double toDouble(String str) {
		Double integer = 0d;
		try {
			integer = Double.valueOf(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return integer;
	}
	
	/**
	 * Spaces are removed first. Null, blank, or any value that parses below 0.00001 counts as
	 * empty, so "0.00" and "-5" return true while "abc" and "1" return false.
	 */
	public static boolean isEmpty(String str) {
		if (str == null) {
			str = "";
		} else {
			str = str.replaceAll(" ", "");
		}
		if (TextUtils.isEmpty(str)) {
			return true;
		}
		try {
			Double aDouble = Double.valueOf(str);
			if (aDouble < 0.00001) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * 截取字符串,ASCII可见字符计0.5个长度,其他字符计1个长度
	 *
	 * @param input  输入
	 * @param maxlen 最大的长度
	 */
	public static String subString(String input, int maxlen) {
		// A maxlen of -1 means no limit, and zero or any other negative value yields "". For
		// example, with maxlen 1 and "ab中": a brings the total to 0.5, b brings it to 1.0, and 中
		// would reach 2.0 and exceed the limit, so "ab" is returned.
		if (maxlen == -1) maxlen = Integer.MAX_VALUE;
		int count = 0;
		if (input != null && maxlen > 0) {
			// 总长度
			float total = 0;
			// 当前索引
			int index = 0;
			while (index < input.length()) {
				// 当前字符的值
				int current = input.codePointAt(index);
				// 到达最大长度
				if (total > maxlen) break;
				// 英文情况
				if (current > 32 && current <= 127) {
					total += 0.5;
				}
				// 碰到回车,换行情况
				else if (current == 10 || current == 13) {
					break;
				}
				// 中文等其他情况
				else {
					total += 1;
				}
				// 到达最大长度
				if (total > maxlen) break;
				// 索引位后移一个字符
				index += Character.charCount(current);
				// count advances only after a character fits, so it always marks the end of the
				// accepted prefix.
				count = index;
			}
		}
		return input != null ? input.substring(0, count > input.length() ? input.length() : count) : "";
	}
	
	/**
	 * 截取多行文字
	 */
	public static String[] subString(String input, int maxLine, int maxLenPerLine) {
		List<String> outputList = new ArrayList<String>();
		for (int i = 0; i < maxLine; i++) {
			String tempString = subString(input, maxLenPerLine);
			// 最后一行且不是第一行时,末尾加"."
			if (i == maxLine - 1 && i > 0)
				tempString += ".";
			outputList.add(tempString);
			// Math.min keeps the appended dot from pushing the cut past the end of the input.
			input = input.substring(Math.min(input.length(), tempString.length()), input.length());
			// Exactly one line break is consumed, because the single-line subString stops at CR or
			// LF.
			if (input.startsWith("\r\n")) {
				input = input.substring(2, input.length());
			} else if (input.startsWith("\r")) {
				input = input.substring(1, input.length());
			} else if (input.startsWith("\n")) {
				input = input.substring(1, input.length());
			}
			if (input.length() == 0) {
				break;
			}
		}
		String[] result = new String[outputList.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = outputList.get(i);
		}
		return result;
	}
	
	public static String getString(String content) {
		return TextUtils.isEmpty(content) ? "" : content;
	}
	
	/**
	 * list转String
	 */
	public static String listToString(List<String> list) {
		// Null and empty items are skipped and the trailing comma is dropped. For example, ["a",
		// "", "b"] gives "a,b", and a null or empty list gives "".
		StringBuilder builder = new StringBuilder();
		String returnStr = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (!TextUtils.isEmpty(list.get(i))) {
					builder.append(list.get(i));
					builder.append(",");
				}
			}
			if (builder.toString().length() > 0)
				returnStr = builder.toString().substring(0, builder.length() - 1);
		}
		return returnStr;
	}
}
