/*
 * Redirects a file handle to the same-named file in a "vn" folder beside it; the resolver argument
 * is not used.
 */
package com.altero.group.common;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.resources.JResourceRedirector;

public class ResourceRedirector implements JResourceRedirector {
    @Override
    public FileHandle redirect(FileHandleResolver resolver, FileHandle preRedirect) {
        return  preRedirect.parent().child("vn").child(preRedirect.name());
    }
}
