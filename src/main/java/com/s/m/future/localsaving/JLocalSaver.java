/*
 * Keeps one JLocalSaving object in a JSON file plus an optional second copy. load reads the main
 * file and either falls back to or merges in the sub file, creating fresh data when neither gives
 * an object. save writes identical bytes to both files, and throws until load or renew has set
 * data.
 */
package com.s.m.future.localsaving;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.s.m.future.core.JCommon;
import com.s.m.future.localsaving.model.JLocalSaving;
import com.s.m.future.log.JLogger;

import java.io.UnsupportedEncodingException;

public class JLocalSaver<T extends JLocalSaving>
{
	private static final Json JSON;

	/**
	 * Type names are left out and prototypes are off, so the JSON holds plain field values,
	 * including those still at their defaults.
	 */
	static
	{
		JSON = new Json(JsonWriter.OutputType.json);
		JSON.setTypeName(null);
		JSON.setUsePrototypes(false);
	}

	protected final Class<T> dataType;
	protected final FileHandle mainFile;
	protected final FileHandle subFile;
	protected T data = null;

	public JLocalSaver(Class<T> dataType, FileHandle mainFile)
	{
		this(dataType, mainFile, null);
	}

	public JLocalSaver(Class<T> dataType, FileHandle mainFile, FileHandle subFile)
	{
		this.dataType = dataType;
		this.mainFile = mainFile;
		this.subFile = subFile;
	}

	public T getData()
	{
		return data;
	}

	public String getDataString()
	{
		return JSON.toJson(data);
	}

	public boolean load()
	{
		if (data != null) throw new RuntimeException("Should not load local saving more than 1");
		data = null;
		if (mainFile.exists())
		{
			data = loadFile(mainFile);
			if (data != null) data.loaded();
		}
		// With a readable main file the sub file only corrects it through fixWithOtherSaving; with
		// an unreadable or absent main file the sub file's data is used as is.
		if (subFile != null && subFile.exists())
		{
			if (data == null)
			{
				data = loadFile(subFile);
				if (data != null) data.loaded();
			}
			else
			{
				T d2 = loadFile(subFile);
				if (d2 != null)
				{
					d2.loaded();
					data.fixWithOtherSaving(d2);
				}
			}
		}
		if (data == null)
		{
			data = newData();
			data.loaded();
			// false tells the caller that neither file gave data and a new default object was
			// created.
			return false;
		}
		else
			return true;
	}

	protected T loadFile(FileHandle file)
	{
		T data = null;
		try
		{
			String s = new String(file.readBytes(), JCommon.CRYPTO_CHARSET_NAME);
			data = JSON.fromJson(dataType, s);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
		catch (Exception e)
		{
			// Read or parse errors are logged and give null, letting load fall back to the other
			// file or to new data.
			JLogger.error("local saving file exist but can not load data", e);
		}
		return data;
	}

	protected T newData()
	{
		try
		{
			return dataType.newInstance();
		}
		catch (InstantiationException e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	public boolean renew()
	{
		data = newData();
		data.loaded();
		return save();
	}

	public boolean save()
	{
		if (data == null) throw new RuntimeException("Can not save null data");
		// beforeSave runs before serialization so its changes appear in the written JSON.
		data.beforeSave();
		boolean result = true;
		try
		{
			byte[] bytes = JSON.toJson(data).getBytes(JCommon.CRYPTO_CHARSET_NAME);
			mainFile.writeBytes(bytes, false);
			if (subFile != null) subFile.writeBytes(bytes, false);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
		catch (Exception e)
		{
			result = false;
			JLogger.error("can not save local saving", e);
		}
		return result;
	}
}
