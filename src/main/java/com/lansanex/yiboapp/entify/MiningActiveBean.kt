package com.lansanex.yiboapp.entify

/**
 * The mining activity; no field of it is read yet.
 */
class MiningActiveBean
