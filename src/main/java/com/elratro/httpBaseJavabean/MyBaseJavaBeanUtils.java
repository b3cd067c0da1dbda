/*
 * Parses a JSON response string and branches on its integer "code" field. When the code is 0, Gson
 * maps the whole string onto the callback's data class and passes the result to onSuccess. Any
 * other code is logged with the "message" field and passed to onFailure. An empty string or text
 * that does not parse as a JSON object reports onFailure with code -1.
 */
package com.elratro.httpBaseJavabean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.elratro.log.MyLog;

public class MyBaseJavaBeanUtils {

	public static void toMyBaseJavaBaseBean(String result,
			MyBaseJavaBeanCallBack myBaseJavaBeanCallBack) {
		if (TextUtils.isEmpty(result)) {
			myBaseJavaBeanCallBack.onFailure(-1, "解析json错误");
		} else {
			// The parser only checks that the text is a JSON object; a missing or non-numeric
			// "code" field is not caught here and throws from getAsInt.
			JsonParser parser = new JsonParser();

			JsonObject root;
			try {
				JsonElement element = parser.parse(result);
				root = element.getAsJsonObject();
			} catch (RuntimeException e) {
				if (myBaseJavaBeanCallBack != null) {
					myBaseJavaBeanCallBack.onFailure(-1, "解析json错误");
				}
				return;
			}

			JsonPrimitive code = root.getAsJsonPrimitive("code");

			int mCode = code.getAsInt();

			if (mCode == 0) {

				if (myBaseJavaBeanCallBack != null) {

					Gson gson = new Gson();
					// Gson maps the top-level object, not just a nested data field, so the data
					// class's fields are filled from the same level as code and message.
					Object obj = gson.fromJson(result,
							myBaseJavaBeanCallBack.getDataClass());
					myBaseJavaBeanCallBack.onSuccess(obj);
				}
			} else {
				JsonPrimitive message = root.getAsJsonPrimitive("message");
				MyLog.d("MyJsonToMyBaseJavaBean", code.getAsInt() + " : "
						+ message.getAsString());

				if (myBaseJavaBeanCallBack != null) {
					myBaseJavaBeanCallBack.onFailure(code.getAsInt(),
							message.getAsString());
				}
			}

		}
	}
}
