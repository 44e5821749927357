/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a product
 * that a chat is about.
 */
package com.qiyukf.unicorn.api

class ProductDetail
