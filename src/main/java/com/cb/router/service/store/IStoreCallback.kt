package com.cb.router.service.store

/** What a store pop-up reports back to the screen that opened it. */
interface IStoreCallback
