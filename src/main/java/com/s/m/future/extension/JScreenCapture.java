/*
 * Declares an empty class with no fields or methods.
 */
package com.s.m.future.extension;

public class JScreenCapture {

}
