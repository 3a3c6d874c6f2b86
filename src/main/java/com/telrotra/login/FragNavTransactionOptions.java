package com.telrotra.login;

/**
 * Options of a FragNavController transaction; none are read yet.
 */
public class FragNavTransactionOptions {
}
