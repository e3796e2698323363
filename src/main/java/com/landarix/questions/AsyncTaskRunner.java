/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.landarix.questions;

class AsyncTaskRunner {
}
