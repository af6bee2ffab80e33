package com.alrolia.ajzbase.bean;

import androidx.annotation.Keep;

/**
 * Base of the beans the APIs answer with.
 */
@Keep
public class CommonBaseVO {
}
