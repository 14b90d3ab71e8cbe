package com.JalnoRix.ArchonCrates.API;

/*
	Types of language messages that can be looked up and sent to the player.
*/
public enum LangMessages {
	/**
	 * The prefix is put in front of other messages, as VoteListener does.
	 */
	PREFIX,
	ERROR,
	NOPERM,
	PLAYERONLYCMD,
	RELOAD,
	CREATEALREADY,
	CREATED,
	NOCRATETYPE,
	REMOVED,
	NOTCRATE,
	NOCRATES,
	BLOCKNOTCRATE,
	GIVEN,
	NOTONLINE,
	BUYCREATED,
	BUYREMOVED,
	BUY,
	NOMONEY,
	CRATEINUSE,
	NOECOPLUGIN,
	NOKEY,
	GIVENALLKEY,
	CANTOPENWITHOUTKEY,
	NOTENABLEDINWORLD,
	NOKEYNAME,
	KEYNOTVALID
}
