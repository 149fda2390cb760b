package com.dorvatix.native_

import unnamed.BoundedCache

/** Cache for split page halves. */
class HalfCache : BoundedCache(8)
