/*
 * Adds up file lengths under a directory recursively, and formats a byte count as B, KB, MB or GB
 * with two decimals.
 */
package com.ralnodex.lanneto.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {
	/**
	 * 遍历文件夹
	 * 
	 * @param dir
	 *            标识文件夹依据dir文件夹
	 * @return
	 */
	public static long getFolderSize(final File dir) {
		long size = 0;
		// When listFiles returns null, the exception from reading its length is caught, so an
		// unreadable entry or a non-directory adds 0.
		try {
			final File fileList[] = dir.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 转成K、M和G
	 * 
	 * @param fileS
	 *            字节为单位
	 * @return
	 */
	public static String formatFileSize(final long fileS) {
		// Each unit divides by 1024. For example, 1536 bytes is 1.5, which prints as 1.50KB, and
		// 512 bytes prints as 512.00B.
		final DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		// Zero returns "0B" directly instead of "0.00B". Negative sizes fall into the bytes
		// branch.
		if (fileS == 0) {
			return "0B";
		} else if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1024 * 1024) {
			fileSizeString = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1024 * 1024 * 1024) {
			fileSizeString = df.format((double) fileS / (1024 * 1024)) + "MB";
		} else {
			// Every size of 1GB or more is shown in GB, with no larger unit.
			fileSizeString = df.format((double) fileS / (1024 * 1024 * 1024))
					+ "GB";
		}
		return fileSizeString;
	}
}
