package com.lansanex.yiboapp.entify

/**
 * One e-sport record row; no field of it is read yet.
 */
class EsportDataRow
