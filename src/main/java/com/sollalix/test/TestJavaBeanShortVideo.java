/*
 * Declares an empty class with no fields or methods.
 */
package com.sollalix.test;

public class TestJavaBeanShortVideo {
}
