/*
 * Declares an empty class with no fields or methods.
 */
package com.renrilin.renrilin.fragment;

public class TestingFragment {
}
