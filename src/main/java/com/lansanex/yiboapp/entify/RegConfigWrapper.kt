/*
 * Reply envelope whose content is the list of register-form field settings.
 */
package com.lansanex.yiboapp.entify

class RegConfigWrapper : ApiResultWrapper<List<RegConfig>>()
