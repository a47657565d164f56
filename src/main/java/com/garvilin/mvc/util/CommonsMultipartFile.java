/*
 * Wraps a commons-fileupload FileItem for one uploaded part, passing each call straight through to
 * it.
 */
package com.garvilin.mvc.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.fileupload.FileItem;

public class CommonsMultipartFile {

	private FileItem fileItem;

	public CommonsMultipartFile(FileItem fileItem) {
		super();
		this.fileItem = fileItem;
	}
	
	public byte[] getBytes(){
		return fileItem.get();
	}
	
	public String getContentType(){
		return fileItem.getContentType();
	}
	
	public InputStream getInputStream() throws IOException{
		return fileItem.getInputStream();
	}
	
	/**
	 * Returns the form field name, not the uploaded file's name, which comes from
	 * getOriginalFilename.
	 */
	public String getName(){
		return fileItem.getFieldName();
	}
	
	public String getOriginalFilename() {
		return fileItem.getName();
	}
	
	public long getSize(){
		return fileItem.getSize();
	}
	
	/**
	 * A null item and a zero-byte upload both count as empty; only this method checks for a null
	 * item.
	 */
	public boolean isEmpty(){
		if(fileItem == null || fileItem.getSize() == 0){
			return true;
		}
		return false;
	}
	
	public void transferTo(File dest) throws Exception{
		fileItem.write(dest);
	}
}
