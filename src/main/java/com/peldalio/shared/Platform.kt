package com.peldalio.shared
