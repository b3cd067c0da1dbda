/*
 * Abstract Gson TypeToken subclass; anonymous subclasses capture a full generic type.
 */
package com.elratro.httpBaseJavabean;

import com.google.gson.reflect.TypeToken;

public abstract class MyTypeToken<T> extends TypeToken<T> {

}
