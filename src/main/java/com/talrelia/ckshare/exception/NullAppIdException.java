/*
 * Unchecked exception that only passes its detail message to RuntimeException, so callers need not
 * declare it.
 */
package com.talrelia.ckshare.exception;

/**
 * APPID 为空异常
 * 
 */
public class NullAppIdException extends RuntimeException {
	public static final long serialVersionUID = 5162710183389028792L;

	public NullAppIdException(String detailMessage) {
		super(detailMessage);
	}

}
