// AndEngine stand-in.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(Throwable cause) { super(cause); }
}
