package com.galtabex.control;

/**
 * This is used to store constants for file storage paths.
 * 
 */
public class StorageConstants {

	/**
	 * Path where place the information of App.
	 */
	public static String INFO_PATH = ".info/";
}
