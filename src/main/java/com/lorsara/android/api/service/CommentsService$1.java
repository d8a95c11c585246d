/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorsara.android.api.service;

class CommentsService$1 {}
