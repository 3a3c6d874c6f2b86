/*
 * Turns exceptions from network calls into user-facing text. An HTTP error's body is parsed as a
 * `MessageError`; its key is looked up as a string resource, and the server message is used if the
 * lookup fails. I/O errors map to the offline string, and an `IllegalStateException` whose message
 * is "closed" maps to the incorrect password string. Anything else, including an unparseable body,
 * maps to the generic unexpected error string. Three static entry points return the key and
 * message, the message alone, or the key alone.
 */
package com.telrotra.login;

import android.content.Context;

import androidx.core.util.Pair;

import com.telrotra.login.network.APIService;
import com.telrotra.login.util.AppUtils;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

	private static final String ERROR_INVALID_TOKEN = "invalid_token";

	/**
	 * Static helpers only; the class cannot be instantiated.
	 */
	private ErrorMessageFactory() {
		//empty
	}

	/**
	 * Returns a pair of key and message. The key stays null for non-HTTP exceptions or when the
	 * error body cannot be read or parsed.
	 */
	public static Pair<String, String> getKeyAndMessage(Context context, Exception exception) {
	    // Resources are resolved through the application context obtained from the caller's
	    // context.
	    Context ctx = context.getApplicationContext();
		String message;
		String key = null;
		if (exception instanceof HttpException) {
			HttpException response = (HttpException) exception;
			try {
				// Reads the error body as a string and parses it as JSON; any failure in this
				// chain jumps to the unexpected error fallback.
				MessageError messageError = APIService.Creator.gson.fromJson(response.response().errorBody().string(), MessageError.class);
				key = messageError.getKey();
				try {
					// A localized string named after the key takes priority. If the lookup throws,
					// the server's own message is used and the key is still returned.
					message = AppUtils.getStringResourceByName(ctx, key);
				} catch (Exception e) {
					message = messageError.getMessage();
				}
			} catch (Exception e) {
				message = ctx.getString(R.string.exception_message_unexpected_error);
			}
		} else if (exception instanceof IOException) {
		    message = ctx.getString(R.string.offline);
		} else if (exception instanceof IllegalStateException) {
			// Only the exact message "closed" counts as a wrong password; any other
			// `IllegalStateException` gets the generic text.
			if ("closed".equals(((IllegalStateException) exception).getMessage())) {
                message = ctx.getString(R.string.error_incorrect_password);
            } else {
                message = ctx.getString(R.string.exception_message_unexpected_error);
            }
        } else {
            message = ctx.getString(R.string.exception_message_unexpected_error);
        }
		return new Pair<>(key, message);
	}

    /**
     * Same mapping as `getKeyAndMessage`, returning only the message.
     */
    public static String getMessage(Context context, Exception exception) {
	    Context ctx = context.getApplicationContext();
        String message;
        if (exception instanceof HttpException) {
            HttpException response = (HttpException) exception;
            try {
                MessageError messageError = APIService.Creator.gson.fromJson(response.response().errorBody().string(), MessageError.class);
                String key = messageError.getKey();
                try {
                    message = AppUtils.getStringResourceByName(ctx, key);
                } catch (Exception e) {
                    message = messageError.getMessage();
                }
            } catch (Exception e) {
                message = ctx.getString(R.string.exception_message_unexpected_error);
            }
        } else if (exception instanceof IOException) {
            message = ctx.getString(R.string.offline);
        } else if (exception instanceof IllegalStateException) {
            if ("closed".equals(((IllegalStateException) exception).getMessage())) {
                message = ctx.getString(R.string.error_incorrect_password);
            } else {
                message = ctx.getString(R.string.exception_message_unexpected_error);
            }
        } else {
            message = ctx.getString(R.string.exception_message_unexpected_error);
        }
        return message;
    }

    /**
     * Needs no context. It returns the server key of an HTTP error, or null for other exceptions
     * and unreadable bodies, where the failure is printed and swallowed.
     */
    public static String getKey(Exception e) {
        String key = null;
        if (e instanceof HttpException) {
            HttpException response = (HttpException) e;
            try {
                MessageError messageError = APIService.Creator.gson.fromJson(response.response().errorBody().string(), MessageError.class);
                key = messageError.getKey();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return key;
    }
}
