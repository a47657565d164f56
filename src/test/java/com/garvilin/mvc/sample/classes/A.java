/*
 * Declares an empty package-private class in the sample package's classes subpackage.
 */
package com.garvilin.mvc.sample.classes;

class A {
}
