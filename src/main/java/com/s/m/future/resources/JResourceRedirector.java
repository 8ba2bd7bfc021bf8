package com.s.m.future.resources;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Gives the file to load in place of the original one. The resolver supplies context for choosing
 * it.
 */
public interface JResourceRedirector {

	/**
	 * @param resolver : resolver can be used to get necessary parameters which help to redirect resource path
	 * @param originalFile
	 * @return
	 */
	public FileHandle redirect(FileHandleResolver resolver, FileHandle originalFile);
}
