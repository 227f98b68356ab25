package com.teldavik.u505;

/**
 * Utility class to specifying what to log and what not to. To enable logging,
 * define LOG as true. it will be false by default. Before releasing the
 * application the developer should set it as false.
 */
public class Log {

	/**
	 * To enable logging, set it as true. By default it will be false.
	 */
	static final boolean LOG = false;

	/**
	 * This method is used to log information level log messages
	 * 
	 * @param tag
	 *            Class Name
	 * @param string
	 *            String to be logged
	 */
	public static void i(String tag, String string) {
		// With LOG false, nothing reaches android.util.Log. Any string concatenation in the
		// caller's argument is still evaluated, though. The same holds for every method below.
		if (LOG)
			android.util.Log.i(tag, string);
	}

	/**
	 * This method is used to log error level log messages
	 * 
	 * @param tag
	 *            Class Name
	 * @param string
	 *            String to be logged
	 */
	public static void e(String tag, String string) {
		if (LOG)
			android.util.Log.e(tag, string);
	}

	/**
	 * This method is used to log debug level log messages
	 * 
	 * @param tag
	 *            Class Name
	 * @param string
	 *            String to be logged
	 */
	public static void d(String tag, String string) {
		if (LOG)
			android.util.Log.d(tag, string);
	}

	/**
	 * This method is used to log verbose level log messages
	 * 
	 * @param tag
	 *            Class Name
	 * @param string
	 *            String to be logged
	 */
	public static void v(String tag, String string) {
		if (LOG)
			android.util.Log.v(tag, string);
	}

	/**
	 * This method is used to log warning level log messages
	 * 
	 * @param tag
	 *            Class Name
	 * @param string
	 *            String to be logged
	 */
	public static void w(String tag, String string) {
		if (LOG)
			android.util.Log.w(tag, string);
	}

}
