package com.dorvabex.http.request;

import com.dorvabex.http.builder.FormRequestBuilder;

/**
 * The form POST builder that {@code HttpClient.post()} returns.
 */
public class PostRequest extends FormRequestBuilder {
}
