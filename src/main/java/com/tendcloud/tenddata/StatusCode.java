/*
 * Defines a status contract that exposes a numeric code and a message, along with shared code
 * constants. Positive codes start at 1000, while the negative codes mark failed, aborted and
 * pending outcomes.
 */
package com.tendcloud.tenddata;

/**
 * Every implementing class inherits these constants and must supply getCode and getMessage.
 */
public abstract interface StatusCode extends Status {

	public abstract int getCode();

	public abstract String getMessage();

	public static final int CODE_OK = 1000;
	public static final int CODE_INVALID_PARAM = 1001;
	public static final int CODE_TIMEOUT = 1002;
	public static final int CODE_CANCELLED = 1003;
	public static final int CODE_UNAUTHORIZED = 1005;
	public static final int CODE_NOT_FOUND = 1006;
	public static final int CODE_CONFLICT = 1007;
	public static final int CODE_RATE_LIMITED = 1008;
	public static final int CODE_SERVER_ERROR = 1009;
	public static final int CODE_UNAVAILABLE = 1010;
	public static final int CODE_DATA_ERROR = 1011;
	public static final int CODE_UNKNOWN = 1015;

	public static final int CODE_FAILED = -1;
	public static final int CODE_ABORTED = -2;
	public static final int CODE_PENDING = -3;
}
