/*
 * Recursively walks a class-path root directory, turning each .class file's relative path into a
 * fully qualified name and loading it with Class.forName.
 */
package com.garvilin.mvc.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

// 包扫描器，输入包所在的目录路径，扫描该包及其子包下所有的类，存放到集合中返回
public class PackageScanner {
	
	/**
	 * Static and never cleared, so repeated scans append to the same list.
	 */
	private static List<Class<?>> classes = new ArrayList<>();
	
	public static List<Class<?>> scanPackage(String path) throws Exception{
		scan(path, "");
		return classes;
	}
	
	private static void scan(String dirPath, String packageName) throws Exception{
		File dir = new File(dirPath);
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				File f = new File(dir.getAbsolutePath() + File.separator + name);
				if (name.endsWith(".class")||f.isDirectory()) {
					return true;
				}
				return false;
			}
		});
		
		for (File f : files) {
			if(f.isDirectory()) {
				scan(f.getAbsolutePath(), packageName+"."+f.getName());
			}else {
				String name = packageName+"."+f.getName();
				// Drops the leading dot and the six-character ".class" suffix, so ".com.A.class"
				// becomes "com.A".
				name = name.substring(1, name.length() - 6);
				classes.add(Class.forName(name));
			}
		}
	}
}
