/*
 * Declares the authentication facade: token issue, valifyToken, logout and password change pass an
 * AuthInfoVO, menu lookup returns an SMenuUserVO for a user id, and two methods cache and check
 * validate codes.
 */
package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.AuthInfoVO;
import com.lorrevo.basic.e4a.service.vo.SMenuUserVO;

public interface E4AService {

    public abstract AuthInfoVO authToken(AuthInfoVO ainfo);

    public abstract AuthInfoVO valifyToken(AuthInfoVO ainfo);

    public abstract boolean logout(AuthInfoVO ainfo);

    public abstract AuthInfoVO modifyUserPassword(AuthInfoVO ainfo);

    public abstract SMenuUserVO queryUserMenuInfo(String userId);

    public abstract boolean cacheValidateCode(String redisConnectKey, String validateCode);

    public abstract boolean verifyCodeImage(String checkVal, String validateCode);



}
